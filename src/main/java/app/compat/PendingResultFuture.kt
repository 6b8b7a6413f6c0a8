package app.compat

import com.google.common.util.concurrent.AbstractFuture

/**
 * A result awaited under a sequence number; when the wait is given up it completes with
 * [fallbackResult].
 */
class PendingResultFuture(@JvmField val fallbackResult: Any) : AbstractFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    fun completeWithFallback() {
        set(fallbackResult)
    }
}
