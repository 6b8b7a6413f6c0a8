// Stands in for Compose foundation's SizeKt under its shrunk name (g = Modifier.size with one
// side), handing on to the served size modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object q_2 {
    /** [modifier] sized to a square of [size] dp. */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
