// Stand-in for Media3's shrunk Util.SDK_INT holder.
package mediautil

import androidx.media3.common.util.Util

object Platform {
    @JvmField
    val SDK_INT: Int = Util.SDK_INT
}
