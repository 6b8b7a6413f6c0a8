/*
 * Wraps SimplePool so that acquire and release each run under one private lock, letting several
 * threads share the pool.
 */
package app.pool

import androidx.core.util.Pools.SimplePool as OverlayCallback

class SynchronizedPool(maxPoolSize: Int) : OverlayCallback<Any>(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): Any?  = synchronized(lock) { super.acquire() }

}
