package tasks

import androidx.lifecycle.Observer

/** Hands each LiveData value on to [callback]; [kind] tells the call site. */
class ObserverWrapper<T>(val kind: Int, val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
