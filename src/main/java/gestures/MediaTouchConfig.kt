package gestures

/**
 * How a pinch zoom on a media view behaves: the largest scale a pinch reaches and how long the
 * zoomed copy takes to return in place when the fingers lift.
 */
class MediaTouchConfig(
    val maxScale: Float,
    val returnDurationMs: Long
)
