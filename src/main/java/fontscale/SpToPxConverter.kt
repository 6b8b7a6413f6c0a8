package fontscale

/**
 * Maps text sizes between Sp and their scaled sizes where the font scale is not linear.
 */
interface SpToPxConverter {
    /** The scaled size for [sp]. */
    fun pxOf(sp: Float): Float

    /** The Sp value of this scaled size. */
    fun Float.spValueOf(): Float
}
