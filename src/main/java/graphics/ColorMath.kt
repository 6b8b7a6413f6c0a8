package graphics

import androidx.core.graphics.ColorUtils

/**
 * Color arithmetic on packed ARGB ints.
 */
object ColorMath {
    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
