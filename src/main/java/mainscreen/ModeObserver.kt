package mainscreen

import androidx.lifecycle.Observer

/**
 * Observer that hands each value on to [callback]. Mode 0 hands on every value, null included;
 * any other mode skips nulls.
 */
class ModeObserver(private val mode: Int, private val callback: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (mode != 0 && value == null) return
        callback(value)
    }
}
