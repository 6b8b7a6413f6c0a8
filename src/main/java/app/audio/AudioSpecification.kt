package app.audio

import android.util.Range

/**
 * What audio a recording asks for; -1 (and [defaultSampleRateRange]) leave a value to be resolved.
 */
class AudioSpecification(
    val source: Int,
    val sourceFormat: Int,
    val channelCount: Int,
    val sampleRateRange: Range<Int>,
) {
    companion object {
        /** The sample rate range meaning "no preference". */
        val defaultSampleRateRange: Range<Int> = Range(0, Int.MAX_VALUE)
    }
}
