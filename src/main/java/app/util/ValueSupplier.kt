package app.util

/**
 * Supplies a value when asked.
 */
fun interface ValueSupplier {
    fun get(): Any?
}
