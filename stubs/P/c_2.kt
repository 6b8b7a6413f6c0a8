// Stand-in for CameraX's minified P.c_2, the fields of a ResolutionStrategy: a the bound size, b the
// fallback rule (ResolutionStrategy.FALLBACK_RULE_*).
package P

import android.util.Size

class c_2 {
    @JvmField
    var a: Size? = null

    @JvmField
    var b: Int = 0
}
