package layout

import androidx.compose.ui.unit.LayoutDirection
import app.units.DensityScope

/**
 * Answers the intrinsic sizes of a piece of layout, in pixels, for the given density.
 */
interface IntrinsicSizeSource {
    fun getMinIntrinsicWidth(density: DensityScope): Int

    fun getMinIntrinsicHeight(density: DensityScope): Int

    fun getMaxIntrinsicWidth(density: DensityScope, layoutDirection: LayoutDirection): Int

    fun getMaxIntrinsicHeight(density: DensityScope, layoutDirection: LayoutDirection): Int
}
