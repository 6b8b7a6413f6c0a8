package geometry

import android.graphics.RectF

/**
 * The four sides of a rectangle.
 */
data class RectCorners(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    /** The rectangle as a [RectF]. */
    fun value(): RectF = RectF(left, top, right, bottom)

    /** True when both rectangles have the same sides. */
    fun matches(other: RectCorners): Boolean = this == other

    /** True when [rect] lies inside this rectangle. */
    fun accepts(rect: RectF): Boolean = value().contains(rect)
}
