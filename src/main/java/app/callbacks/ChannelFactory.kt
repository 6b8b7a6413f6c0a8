package app.callbacks

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The notification channel of the post upload notifications (API 26 and up).
 */
object ChannelFactory {
    fun create(channelId: String): NotificationChannel =
        NotificationChannel(channelId, "Posts", NotificationManager.IMPORTANCE_LOW)

    /** Upload progress is quiet: no badge and no vibration. */
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(false)
        channel.enableVibration(false)
    }
}
