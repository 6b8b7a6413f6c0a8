package app.units

import androidx.compose.ui.unit.Dp

/**
 * A screen density and font scale with the conversions between pixels, [Dp] and Sp [TextUnit]s.
 */
interface Density {
    val density: Float
    val fontScale: Float

    /** Pixels for a text size in Sp. */
    fun toPx(sp: TextUnit): Float

    /** Pixels, taken as a text size in Sp. */
    val Float.sp: TextUnit

    fun Dp.toSp(): TextUnit

    fun roundToPx(sp: TextUnit): Int

    fun Int.toDp(): Dp

    fun Float.toDp(): Dp

    fun Dp.toPx(): Float
}
