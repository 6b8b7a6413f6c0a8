package snapshot

/**
 * A holder of one observable value that composables read and update.
 */
interface ValueHolder {
    fun getValue(): Any?

    fun setValue(value: Any?)
}
