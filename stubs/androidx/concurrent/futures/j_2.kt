// Stands in for CallbackToFutureAdapter.Completer under its shrunk name: b sets the value.
// Stand-in for the minified androidx.concurrent.futures.j_2 (CallbackToFutureAdapter.Completer):
// b() sets the value, d() the failure, a() adds a cancellation listener, handed on to the served
// completer.
package androidx.concurrent.futures

class j_2(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun b(value: Any?): Boolean = completer.set(value)

    fun d(failure: Throwable): Boolean = completer.setException(failure)

    /** Runs [listener] on [executor] if the future is cancelled. */
    fun a(listener: Runnable, executor: java.util.concurrent.Executor) {
        completer.addCancellationListener(listener, executor)
    }
}
