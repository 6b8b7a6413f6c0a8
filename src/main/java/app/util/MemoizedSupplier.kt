package app.util

/**
 * Asks [delegate] once, on the first [get], and gives the same value on every later call.
 */
class MemoizedSupplier(private val delegate: ValueSupplier) : ValueSupplier {
    @Volatile
    private var value: Any? = null

    @Volatile
    private var computed: Boolean = false

    override fun get(): Any? {
        if (!computed) {
            synchronized(this) {
                if (!computed) {
                    value = delegate.get()
                    computed = true
                }
            }
        }
        return value
    }
}
