package app.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import com.google.common.util.concurrent.FutureCallback as GuavaFutureCallback
import com.google.common.util.concurrent.Futures as GuavaFutures

/** Helpers for listenable futures, handed on to Guava. */
object Futures {
    /** A future that ends with [future] but whose cancellation does not cancel [future]. */
    fun <V> wrap(future: ListenableFuture<V>): ListenableFuture<V> =
        GuavaFutures.nonCancellationPropagating(future)

    /** Tells [callback] on [executor] how [future] ended. */
    fun <V> addCallback(future: ListenableFuture<V>, callback: FutureCallback, executor: Executor) {
        GuavaFutures.addCallback(
            future,
            object : GuavaFutureCallback<V> {
                override fun onSuccess(result: V) {
                    callback.onSuccess(result)
                }

                override fun onFailure(t: Throwable) {
                    callback.onFailure(t)
                }
            },
            executor,
        )
    }
}
