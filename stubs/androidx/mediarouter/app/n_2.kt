// Stand-in for the minified name androidx.mediarouter.app.n_2, the route controller dialog's
// MediaControllerCompat.Callback: a is its framework callback, c its extra callback on the session,
// f sets the handler its messages are posted on, e posts one (by MediaControllerCompat's codes).
package androidx.mediarouter.app

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.f_2

open class n_2 {
    @JvmField
    val a: MediaController.Callback = object : MediaController.Callback() {
        override fun onSessionDestroyed() {
            e(8, null, null)
        }

        override fun onPlaybackStateChanged(state: PlaybackState?) {
            e(2, PlaybackStateCompat.fromPlaybackState(state), null)
        }

        override fun onMetadataChanged(metadata: MediaMetadata?) {
            e(3, MediaMetadataCompat.fromMediaMetadata(metadata), null)
        }
    }

    @JvmField
    var c: f_2? = null

    private var handler: Handler? = null

    fun f(handler: Handler?) {
        this.handler = handler?.let { Handler(it.looper) { message: Message -> dispatch(message); true } }
    }

    fun e(what: Int, obj: Any?, data: Bundle?) {
        val target: Handler = handler ?: return
        val message: Message = target.obtainMessage(what, obj)
        message.data = data
        message.sendToTarget()
    }

    private fun dispatch(message: Message) {
        when (message.what) {
            2 -> onPlaybackStateChanged(message.obj as PlaybackStateCompat?)
            3 -> onMetadataChanged(message.obj as MediaMetadataCompat?)
            8 -> onSessionDestroyed()
            13 -> onSessionReady()
        }
    }

    open fun onSessionReady() {
    }

    open fun onSessionDestroyed() {
    }

    open fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
    }

    open fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }
}
