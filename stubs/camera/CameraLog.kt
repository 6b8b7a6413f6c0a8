// Stand-in for CameraX's minified logger (androidx.camera.core.Logger): debug, warning and error lines go to it.
package camera

import androidx.camera.core.Logger

object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Logger.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Logger.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Logger.e(tag, message, throwable)
    }
}
