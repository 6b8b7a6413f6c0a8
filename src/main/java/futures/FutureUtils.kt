package futures

import com.google.common.util.concurrent.ListenableFuture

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
}
