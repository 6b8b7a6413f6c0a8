package app.compat

import android.os.Looper
import com.google.common.util.concurrent.AbstractFuture

/**
 * Completes with the [MediaController2] once it has connected to its session, or fails with the
 * reason the connection was refused.
 */
class MediaControllerFuture(val looper: Looper) : AbstractFuture<MediaController2>() {

    /**
     * Starts connecting [controller]; this future completes when the connection is made.
     */
    fun setController(controller: MediaController2) {
        controller.connect(this)
    }

    fun onConnected(controller: MediaController2) {
        set(controller)
    }

    fun onConnectionFailed(error: Throwable) {
        setException(error)
    }
}
