package app.input

/**
 * Compares pointer ids.
 */
object PointerIds {
    @JvmStatic
    fun sameId(a: Long, b: Long): Boolean = a == b
}
