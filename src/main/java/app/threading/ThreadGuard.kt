package app.threading

import androidx.camera.core.impl.utils.Threads

/**
 * Checks that the caller runs on the main thread (CameraX's [Threads.checkMainThread]).
 */
object ThreadGuard {
    @JvmStatic
    fun check() {
        Threads.checkMainThread()
    }
}
