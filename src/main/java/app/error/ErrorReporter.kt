package app.error

import android.util.Log

/**
 * Reports errors to the log.
 */
object ErrorReporter {
    /** Logs [message] as an error. */
    @JvmStatic
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }
}
