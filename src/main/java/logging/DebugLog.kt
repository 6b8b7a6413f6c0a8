package logging

import android.util.Log

/**
 * Debug logging: the planted loggers receive each log() call. Callers check loggerCount() first so
 * that nothing is built when no logger is planted.
 */
object DebugLog {
    private val loggers: MutableList<(String) -> Unit> = mutableListOf()

    /** Adds a logger that receives every later message. */
    @JvmStatic
    fun plant(logger: (String) -> Unit) {
        loggers.add(logger)
    }

    @JvmStatic
    fun loggerCount(): Int = loggers.size

    @JvmStatic
    fun count(): Int = loggerCount()

    /** Logs where it was called from to every planted logger. */
    @JvmStatic
    fun log() {
        val caller: StackTraceElement? = Throwable().stackTrace.getOrNull(1)
        val message: String = caller?.toString() ?: "DebugLog"
        loggers.forEach { it.invoke(message) }
        Log.d("DebugLog", message)
    }
}
