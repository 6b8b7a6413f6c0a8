// Stand-in for the minified static holder H.r_2 (merged helpers); d() is CameraX's Threads.checkMainThread().
package H

import androidx.camera.core.impl.utils.Threads

object r_2 {
    @JvmStatic
    fun d() {
        Threads.checkMainThread()
    }
}
