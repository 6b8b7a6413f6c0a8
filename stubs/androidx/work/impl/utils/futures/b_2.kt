// Stand-in for WorkManager's minified androidx.work.impl.utils.futures.b_2 (SettableFuture): k sets
// the value; hands on to the served SettableFuture.
package androidx.work.impl.utils.futures

class b_2<V>(@JvmField val future: SettableFuture<V>) {
    fun k(value: V?): Boolean = future.set(value)

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
}
