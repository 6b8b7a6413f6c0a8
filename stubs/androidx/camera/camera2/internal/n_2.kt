// Stands in for CameraX's shrunk CaptureSession (androidx.camera.camera2.internal.CaptureSession,
// not public): released once its camera lets it go.
package androidx.camera.camera2.internal

class n_2 {
    @JvmField
    var released: Boolean = false
}
