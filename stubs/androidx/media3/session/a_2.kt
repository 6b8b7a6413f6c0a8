// Stand-in for Media3's minified androidx.media3.session.a_2 (a controller implementation): b is the
// player its listeners are told about; m is its current info, whose handler holds the player state
// and item the current item.
package androidx.media3.session

import androidx.media3.common.Player

class a_2(@JvmField val b: Player) {
    @JvmField
    var m: Info = Info(null)

    class Info(@JvmField var handler: Any?) {
        @JvmField
        var item: Any? = null
    }
}
