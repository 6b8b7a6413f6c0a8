/*
 * A layout callback that converts the measured width to dp and subtracts it plus 8 from totalWidth
 * to get the largest allowed x. It then stores currentX in offsetState, limited to at least 8 and
 * at most that bound.
 */
package app.ui.slider

import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.LayoutCoordinates as l

class ThumbPositionLambda(
    private val density: androidx.compose.ui.unit.Density,
    private val totalWidth: Float,
    private val currentX: Float,
    private val offsetState: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
) : (l) -> Unit {
    override fun invoke(setSize: l) {
        // Shifting the width left by 32 and then back gives the same Int width for any value.
        val size = setSize.size.width.toLong() shl 32
        val thumbWidthPx = with(density) { (size shr 32).toInt().toDp().value }
        val maxX = totalWidth - (thumbWidthPx + 8f)
        // The upper bound wins when it lies below the minimum of 8
        val newX = if (currentX >= maxX) maxX else currentX.coerceAtLeast(8f)
        offsetState.value = newX.dp
    }
}
