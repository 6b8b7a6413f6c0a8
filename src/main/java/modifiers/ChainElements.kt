package modifiers

/**
 * Comparisons of the elements of a modifier chain.
 */
object ChainElements {
    /**
     * True when both elements are of the same class, so the old node can be updated to the new
     * element instead of being replaced.
     */
    @JvmStatic
    fun isSameType(a: Any?, b: Any?): Boolean = a != null && b != null && a.javaClass === b.javaClass
}
