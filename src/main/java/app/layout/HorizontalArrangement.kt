package app.layout

import androidx.compose.ui.unit.LayoutDirection
import app.units.DensityScope

/** Places children along a row. */
interface HorizontalArrangement {
    /** The space between children. */
    fun getDefaultSpacing(): Float

    /** Writes into [positions] where each of [sizes] starts within [totalSize]. */
    fun arrange(density: DensityScope?, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection?, positions: IntArray)
}
