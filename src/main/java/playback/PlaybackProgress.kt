package playback

/**
 * Where a playing clip stands: its position in ms and the share of its duration played, in percent.
 */
data class PlaybackProgress(
    val position: Long,
    val percent: Int
) {
    /** Whole seconds played, or null before the first full second. */
    val elapsedSeconds: Int?
        get() = if (position >= 1000L) (position / 1000L).toInt() else null
}
