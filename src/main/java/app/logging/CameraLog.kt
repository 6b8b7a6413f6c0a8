package app.logging

import androidx.camera.core.Logger

/**
 * Camera logging, handed on to CameraX's [Logger].
 */
object CameraLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Logger.w(tag, message)
    }
}
