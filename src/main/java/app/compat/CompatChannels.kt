package app.compat

import android.os.Build

/**
 * Notification channel support checks.
 */
object CompatChannels {
    /**
     * Throws unless the platform has notification channels (API 26 and up).
     */
    @JvmStatic
    fun ensureSupported() {
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { "Notification channels need API 26" }
    }
}
