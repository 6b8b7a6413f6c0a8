package app.parse

/**
 * Which samples a [ByteStreamParser] outputs: those from [startTimeUs] on (all when it is unset),
 * and with [outputAllCues] also the earlier ones.
 */
class ParseOptions(val startTimeUs: Long, val outputAllCues: Boolean) {
    companion object {
        /** Every sample, from the start. */
        @JvmField
        val DEFAULT: ParseOptions = ParseOptions(androidx.media3.common.C.TIME_UNSET, false)
    }
}
