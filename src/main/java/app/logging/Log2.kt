package app.logging

import android.util.Log

/**
 * Logging with a tag.
 */
object Log2 {
    /** Logs a debug [message] under [tag]. */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
