// Stand-in for the minified completer n3.e_2; a() hands the value on to a CallbackToFutureAdapter.Completer.
package n3

import androidx.concurrent.futures.CallbackToFutureAdapter

class e_2(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun a(value: Any?) {
        completer.set(value)
    }
}
