package analytics

/**
 * Playback counts of one session, added to as events arrive.
 */
class Bounds {
    /** Video frames dropped so far. */
    @JvmField
    var droppedFrames: Long = 0

    /** Video frames rendered so far. */
    @JvmField
    var playedFrames: Long = 0

    /** The data type of the last load that failed, or -1 when none did. */
    @JvmField
    var loadErrorDataType: Int = -1
}
