package app.task

import android.app.Notification
import android.app.Service

/**
 * Starts a service in the foreground with its service type flags (API 29 and up).
 */
object ForegroundApi29 {
    @JvmStatic
    fun startForeground(service: Service, id: Int, notification: Notification, flags: Int) {
        service.startForeground(id, notification, flags)
    }
}
