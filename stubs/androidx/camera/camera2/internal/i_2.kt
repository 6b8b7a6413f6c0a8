// Stand-in for CameraX's minified androidx.camera.camera2.internal.i_2 (Camera2CameraImpl, whose
// members are internal): a its use case attach state (c the attach info by use case id), s() logs,
// K() updates the capture session to the active attached use cases.
package androidx.camera.camera2.internal

import androidx.camera.core.Logger
import androidx.camera.core.impl.q0_2

class i_2 {
    @JvmField
    val a: AttachState = AttachState()

    /** The ids of the use cases the capture session runs, as last updated by [K]. */
    @JvmField
    var sessionUseCases: List<String> = emptyList()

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
