package futures

import com.google.common.util.concurrent.ListenableFuture

/**
 * Builds futures that are already done.
 */
object FutureFactory {
    /** A future already completed with [value]. */
    @JvmStatic
    fun <V> immediate(value: V): ListenableFuture<V> = com.google.common.util.concurrent.Futures.immediateFuture(value)
}
