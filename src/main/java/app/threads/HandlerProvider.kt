package app.threads

import android.os.Handler
import android.os.Looper

/**
 * Shared handlers.
 */
object HandlerProvider {
    private val main: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** A handler on the main thread. */
    @JvmStatic
    fun mainHandler(): Handler = main
}
