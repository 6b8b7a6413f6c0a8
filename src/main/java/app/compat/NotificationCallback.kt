package app.compat

import android.app.Notification

/**
 * Told when the media notification has been rebuilt.
 */
fun interface NotificationCallback {
    fun onNotificationChanged(notification: Notification)
}
