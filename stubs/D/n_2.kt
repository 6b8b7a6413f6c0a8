// Stand-in for CameraX's minified D.n_2 (CameraSelector): b the default back camera, c the default
// front one; d() picks from the cameras, handed on to the served CameraSelector.
package D

import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector

class n_2 {
    companion object {
        @JvmField
        val b: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        @JvmField
        val c: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    }
}

/** The cameras of [cameras] this selector picks; throws IllegalArgumentException when none matches. */
fun CameraSelector.d(cameras: List<CameraInfo>): List<CameraInfo> {
    val picked = filter(cameras)
    if (picked.isEmpty()) throw IllegalArgumentException("No available camera can be found")
    return picked
}
