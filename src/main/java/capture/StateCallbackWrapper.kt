package capture

import android.hardware.camera2.CameraCaptureSession

/** A capture session's state callback as the camera runs it: [callback] is the one it wraps. */
class StateCallbackWrapper(@JvmField val callback: CameraCaptureSession.StateCallback)
