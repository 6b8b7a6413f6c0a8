package capture

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

/** Calls of a capture session's state callback. */
object StateCallbackCompat {
    /** Tells [callback] that [surface] of [session] is prepared. */
    @JvmStatic
    fun onSurfacePrepared(callback: CameraCaptureSession.StateCallback, session: CameraCaptureSession?, surface: Surface?) {
        callback.onSurfacePrepared(session!!, surface!!)
    }
}
