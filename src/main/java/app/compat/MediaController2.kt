package app.compat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.BitmapLoader
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * A controller of the session named by [token], made by the served Media3 [MediaController] once
 * [connect] runs; player calls go to that controller and are ignored until it is connected.
 */
class MediaController2(
    val context: Context,
    val token: SessionToken,
    val connectionHints: Bundle,
    listener: MediaController.Listener,
    val applicationLooper: Looper,
    val future: MediaControllerFuture,
    val bitmapLoader: BitmapLoader?
) {
    @JvmField
    var controller: MediaController? = null

    /** Told when the session's commands or its custom layout change. */
    @JvmField
    val listener: Listener = Listener(listener)

    /** Runs on [applicationLooper]; the listener is told there. */
    @JvmField
    val applicationHandler: Handler = Handler(applicationLooper)

    private var pending: ListenableFuture<MediaController>? = null

    /**
     * Connects to the session and tells [future] when it is connected or refused.
     */
    fun connect(future: MediaControllerFuture) {
        val builder = MediaController.Builder(context, token.token)
            .setConnectionHints(connectionHints)
            .setListener(listener.delegate)
            .setApplicationLooper(applicationLooper)
        bitmapLoader?.let { builder.setBitmapLoader(it) }
        val connecting = builder.buildAsync()
        pending = connecting
        connecting.addListener({
            try {
                controller = connecting.get()
                if (future.isCancelled) release() else future.onConnected(this)
            } catch (e: ExecutionException) {
                future.onConnectionFailed(e.cause ?: e)
            } catch (e: Exception) {
                future.onConnectionFailed(e)
            }
        }, { command -> Handler(applicationLooper).post(command) })
    }

    fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        controller?.seekTo(mediaItemIndex, positionMs)
    }

    /**
     * Starts playback once the player is ready when [playWhenReady] is true, or pauses it, so the
     * progress shown follows the session.
     */
    fun updateProgress(playWhenReady: Boolean) {
        controller?.playWhenReady = playWhenReady
    }

    fun getPlaybackParameters(): PlaybackParameters? = controller?.playbackParameters

    /**
     * Tells [future] that the session accepted this controller.
     */
    fun notifyAccepted() {
        future.onConnected(this)
    }

    /**
     * Disconnects from the session, or stops a connection still being made.
     */
    fun release() {
        pending?.let { MediaController.releaseFuture(it) }
        controller = null
    }

    /**
     * Hands the controller's changes on to [delegate] once [controller] is connected.
     */
    inner class Listener(val delegate: MediaController.Listener) {
        /** The session's available commands changed. */
        fun onConfigChanged() {
            val connected = controller ?: return
            delegate.onAvailableSessionCommandsChanged(connected, connected.availableSessionCommands)
        }

        /** The session's custom layout changed. */
        fun onPlaylistChanged() {
            val connected = controller ?: return
            delegate.onCustomLayoutChanged(connected, connected.customLayout)
        }
    }

    companion object {
        /**
         * Releases the controller of [future] once made, or cancels a connection not yet made.
         */
        @JvmStatic
        fun releaseFuture(future: MediaControllerFuture) {
            if (!future.cancel(true)) {
                try {
                    future.get().release()
                } catch (e: Exception) {
                    // The connection failed, so there is nothing to release.
                }
            }
        }
    }
}
