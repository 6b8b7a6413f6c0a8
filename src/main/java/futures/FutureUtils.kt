package futures

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Helpers that combine and wrap futures (CameraX's future helpers).
 */
object FutureUtils {
    /** Completes when every one of [futures] is done, with their values (null for a failed one). */
    @JvmStatic
    fun combine(futures: List<ListenableFuture<*>>): ListFuture =
        ListFuture(androidx.camera.core.impl.utils.futures.Futures.successfulAsList(futures))

    /** [future] seen through a future whose cancelling leaves [future] running. */
    @JvmStatic
    fun <V> wrap(future: ListenableFuture<V>): ListenableFuture<V> =
        androidx.camera.core.impl.utils.futures.Futures.nonCancellationPropagating(future)

    /** A future of the future that [function] makes from the value of [input], run on [executor]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transformAsync(
        input: ListenableFuture<*>,
        function: ValueListener,
        executor: Executor
    ): ListenableFuture<Any?> = Futures.transformAsync(
        input as ListenableFuture<Any?>,
        AsyncFunction<Any?, Any?> { value -> function.apply(value) as ListenableFuture<Any?> },
        executor
    )

    /** Tells [callback] on [executor] the outcome of [future]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addCallback(future: ListenableFuture<*>, callback: FutureCallback<*>, executor: Executor) {
        Futures.addCallback(future as ListenableFuture<Any?>, callback as FutureCallback<Any?>, executor)
    }
}
