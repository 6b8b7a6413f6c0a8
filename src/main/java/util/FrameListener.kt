package util

/**
 * Takes each value produced, e.g. each subtitle sample parsed.
 */
interface FrameListener {
    fun accept(arg0: Any?)
}
