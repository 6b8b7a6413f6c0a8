package app.ui.slider

import androidx.compose.ui.unit.dp
import o1.l

class ThumbPositionLambda(
    private val density: J1.b_2,
    private val totalWidth: Float,
    private val currentX: Float,
    private val offsetState: F0.O_2
) : (l) -> Unit {
    override fun invoke(setSize: l) {
        val size = setSize.n()
        // The high 32 bits of the packed size hold the width, which is converted through density.
        val thumbWidthPx = density.N((size shr 32).toInt())
        // Keeps 8 free at each end. For example, totalWidth 100 and thumb 20 give maxX 72, so x
        // spans 8..72.
        val maxX = totalWidth - (thumbWidthPx + 8f)
        // The upper bound wins when it lies below the minimum of 8
        val newX = if (currentX >= maxX) maxX else currentX.coerceAtLeast(8f)
        offsetState.value = newX.dp
    }
}
