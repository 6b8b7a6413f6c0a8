// Stand-in for CameraX's minified androidx.camera.camera2.internal.i_2 (Camera2CameraImpl, whose
// members are internal): a its use case attach state (c the attach info by use case id), s() logs,
// K() updates the capture session to the active attached use cases; u0 the capture sessions being
// released and B(session) releases one.
package androidx.camera.camera2.internal

import androidx.camera.core.Logger
import androidx.camera.core.impl.q0_2
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class i_2 {
    @JvmField
    val a: AttachState = AttachState()

    /** The ids of the use cases the capture session runs, as last updated by [K]. */
    @JvmField
    var sessionUseCases: List<String> = emptyList()

    /** The capture sessions being released, with the future of each release. */
    @JvmField
    val u0: MutableMap<n_2, ListenableFuture<Void?>> = LinkedHashMap()

    /** Releases [session]: the session is let go at once and the returned future is done. */
    fun B(session: n_2): ListenableFuture<Void?> {
        session.released = true
        return Futures.immediateFuture(null)
    }

    fun s(message: String, cause: Throwable?) {
        if (cause == null) Logger.d("Camera2CameraImpl", message) else Logger.d("Camera2CameraImpl", message, cause)
    }

    fun K() {
        sessionUseCases = a.c.filter { it.value.c && it.value.d }.keys.toList()
    }

    /** The use cases attached to the camera. */
    class AttachState {
        @JvmField
        val c: LinkedHashMap<String, q0_2> = LinkedHashMap()
    }
}
