package app.pool

import pooling.OverlayCallback

/**
 * acquire and release both lock on one private object, so concurrent callers take turns.
 */
class SynchronizedPool(maxPoolSize: Int) : OverlayCallback(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): Any?  = synchronized(lock) { super.acquire() }

}
