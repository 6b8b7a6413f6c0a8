package futures

import com.google.common.util.concurrent.ListenableFuture

/**
 * Turns a value into the future of the next step of a chain.
 */
interface ValueListener {
    fun apply(arg0: Any?): ListenableFuture<*>
}
