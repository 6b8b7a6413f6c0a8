package app.errors

/**
 * Throws the app's failures.
 */
object Failures {
    /** Throws an [IllegalStateException] with [message]. */
    @JvmStatic
    fun illegalState(message: String) {
        throw IllegalStateException(message)
    }
}
