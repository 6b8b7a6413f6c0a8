package holder

/**
 * Holds the scroller that drives a fling, made for a task [kind]; [flag] is kept for that task.
 */
class FlingHolder(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) {
    /** The OverScroller the fling runs on. */
    @JvmField
    var scroller: Any? = null
}
