package app.units

/**
 * The screen density and font scale that unit conversions use.
 */
interface DensityScope {
    /** The user's font scale, 1.0 by default. */
    fun fontScale(): Float

    /** Dp to pixels. */
    fun dpToPx(dp: Float): Float

    /** Pixels to dp. */
    fun pxToDp(px: Float): Float

    /** A packed Sp [PackedUnit] to dp. */
    fun spToDp(value: Long): Float
}
