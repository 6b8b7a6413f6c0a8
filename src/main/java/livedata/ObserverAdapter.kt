package livedata

import androidx.lifecycle.Observer

/**
 * An [Observer] that hands each value to [callback]; [kind] names the screen that built it.
 */
class ObserverAdapter(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
