package session

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * Keeps a controller for each session of [service] that shows a notification.
 */
class ControllerNotifier(@JvmField val service: MediaSessionService) {
    /** The controller being connected for each session. */
    @JvmField
    val controllers: MutableMap<MediaSession, ListenableFuture<SessionController>> = HashMap()

    /** The connected controller of [session], or null while it connects or when it failed. */
    fun getController(session: MediaSession): SessionController? {
        val future: ListenableFuture<SessionController> = controllers[session] ?: return null
        if (!future.isDone || future.isCancelled) {
            return null
        }
        return try {
            future.get()
        } catch (e: ExecutionException) {
            null
        }
    }
}
