// Stands in for Compose foundation's SizeKt under its shrunk name (g = Modifier.size with one
// side, d = height, j = sizeIn, n = wrapContentSize, o = wrapContentWidth), handing on to the served
// size modifiers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object q_2 {
    /** [modifier] sized to a square of [size] dp. */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] [height] dp high. */
    @JvmStatic
    fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /**
     * A modifier at least [minWidth] by [minHeight] dp; at most [maxWidth] dp wide unless bit 2 of
     * [defaults] is set, with no bound on the height (bit 3).
     */
    @JvmStatic
    fun j(minWidth: Float, minHeight: Float, maxWidth: Float, defaults: Int): Modifier =
        Modifier.sizeIn(
            minWidth = minWidth.dp,
            minHeight = minHeight.dp,
            maxWidth = if ((defaults and 4) != 0) Dp.Unspecified else maxWidth.dp
        )

    /** [modifier] at its content's size, placed by [align] (null: centred). */
    @JvmStatic
    fun n(modifier: Modifier, align: androidx.compose.ui.Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(align ?: androidx.compose.ui.Alignment.Center)

    /** [modifier] at its content's width, placed by [align] (null: centred). */
    @JvmStatic
    fun o(modifier: Modifier, align: androidx.compose.ui.Alignment.Horizontal?, defaults: Int): Modifier =
        modifier.wrapContentWidth(align ?: androidx.compose.ui.Alignment.CenterHorizontally)
}
