// Stand-in for CameraX's minified SurfaceRequest.Result: code is the served result's code.
package camera

import androidx.camera.core.SurfaceRequest

class SurfaceResult(@JvmField val result: SurfaceRequest.Result) {
    val code: Int
        get() = result.resultCode
}
