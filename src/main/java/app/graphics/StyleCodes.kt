package app.graphics

/**
 * Compares the packed style codes of vector paths and images.
 */
object StyleCodes {
    /** Whether two stroke cap codes are the same. */
    @JvmStatic
    fun isSameAlignment(first: Int, second: Int): Boolean = first == second

    /** Whether two stroke join codes are the same. */
    @JvmStatic
    fun isSameOverflow(first: Int, second: Int): Boolean = first == second

    /** Whether two blend mode codes are the same. */
    @JvmStatic
    fun isSameFlags(first: Int, second: Int): Boolean = first == second
}
