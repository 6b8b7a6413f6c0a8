package app.layout

import app.units.DensityScope

/** Places children along a column. */
interface VerticalArrangement {
    /** The space between children. */
    fun getDefaultSpacing(): Float

    /** Writes into [positions] where each of [sizes] starts within [totalSize]. */
    fun placeChildren(density: DensityScope?, totalSize: Int, sizes: IntArray, positions: IntArray)
}
