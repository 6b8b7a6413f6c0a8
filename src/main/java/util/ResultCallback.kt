package util

/**
 * An event sent to one listener.
 */
interface ResultCallback {
    fun invoke(arg0: Any?)
}
