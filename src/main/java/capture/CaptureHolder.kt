package capture

import android.hardware.camera2.CameraCaptureSession

/**
 * Holds the capture [callback] that a capture session's events are passed on to.
 */
class CaptureHolder(@JvmField val callback: CameraCaptureSession.CaptureCallback)
