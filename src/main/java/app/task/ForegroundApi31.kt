package app.task

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.Service
import android.util.Log

/**
 * Starts a service in the foreground with its service type flags (API 31 and up), where the system
 * may refuse a start from the background: that refusal is logged instead of thrown.
 */
object ForegroundApi31 {
    @JvmStatic
    fun startForeground(service: Service, id: Int, notification: Notification, flags: Int) {
        try {
            service.startForeground(id, notification, flags)
        } catch (e: ForegroundServiceStartNotAllowedException) {
            Log.w("SystemFgService", "Unable to start foreground service", e)
        }
    }
}
