package app.logging

import android.util.Log

/**
 * Debug logging: on only while a logger is planted (see [plant]); [log] writes the calling line.
 */
object DebugLog {
    private var loggers: Int = 0

    fun plant() {
        loggers++
    }

    /** The number of planted loggers; callers skip building log text when it is 0. */
    fun count(): Int = loggers

    /** Logs the class, method and line that called it. */
    fun log() {
        if (loggers == 0) return
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        Log.d(caller.className.substringAfterLast('.'), "${caller.methodName}:${caller.lineNumber}")
    }
}
