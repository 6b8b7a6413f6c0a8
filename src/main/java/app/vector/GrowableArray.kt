package app.vector

/**
 * An array that holds its first [size] items in [content].
 */
class GrowableArray(initial: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var content: Array<Any?> = initial as Array<Any?>

    @JvmField
    var size: Int = 0

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
