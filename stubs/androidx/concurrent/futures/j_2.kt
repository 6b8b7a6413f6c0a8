// Stands in for CallbackToFutureAdapter.Completer under its shrunk name: b sets the value.
package androidx.concurrent.futures

class j_2(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun b(value: Any?): Boolean = completer.set(value)
}
