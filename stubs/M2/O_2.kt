// Stands in for Media3's minified M2.O_2, the served Player.Events: `a` is its flag set, whose `a`
// holds each event flag that occurred.
package M2

import android.util.SparseBooleanArray
import androidx.media3.common.Player

class O_2(events: Player.Events) {
    @JvmField
    val a: Flags = Flags(events)

    /** The events' flag set. */
    class Flags(events: Player.Events) {
        @JvmField
        val a: SparseBooleanArray = SparseBooleanArray()

        init {
            for (i in 0 until events.size()) {
                a.put(events.get(i), true)
            }
        }
    }
}
