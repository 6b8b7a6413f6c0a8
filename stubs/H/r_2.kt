// Stand-in for the minified static holder H.r_2 (merged helpers); d() is CameraX's Threads.checkMainThread(),
// n() Compose's ObjectParameter equality.
package H

import androidx.camera.core.impl.utils.Threads

object r_2 {
    @JvmStatic
    fun d() {
        Threads.checkMainThread()
    }

    /** Whether the change-list object parameters [parameter] and [other] are the same. */
    @JvmStatic
    fun n(parameter: Int, other: Int): Boolean = parameter == other
}
