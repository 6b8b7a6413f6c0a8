package app.tasks

import android.app.Notification
import app.compat.NotificationCallback
import app.compat.NotificationHost
import app.state.SharedState

/**
 * Hands a rebuilt notification ([state]'s value) to [callback] of [target], for [owner].
 */
class DeferredTask(
    private val owner: Any?,
    private val kind: Int,
    private val target: NotificationHost,
    private val callback: NotificationCallback,
    private val state: SharedState
) : Runnable {
    override fun run() {
        callback.onNotificationChanged(state.value as Notification)
    }
}
