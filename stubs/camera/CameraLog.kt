// Stand-in for CameraX's minified logger (androidx.camera.core.Logger): debug lines go to it.
package camera

import androidx.camera.core.Logger

object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Logger.d(tag, message)
    }
}
