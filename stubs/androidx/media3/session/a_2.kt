// Stand-in for Media3's minified androidx.media3.session.a_2 (a controller implementation): b is the
// player its listeners are told about; m is its current info, whose handler holds the player state
// and item the current item; a is its context, e its compat controller callback and g the compat
// controller it connected to.
package androidx.media3.session

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.legacy.c_2
import holders.SharedHolder

class a_2(@JvmField val b: Player) {
    @JvmField
    var m: Info = Info(null)

    lateinit var a: Context

    @JvmField
    var e: c_2.Callback? = null

    @JvmField
    var g: SharedHolder? = null

    class Info(@JvmField var handler: Any?) {
        @JvmField
        var item: Any? = null
    }
}
