// Stands in for Compose foundation's BackgroundKt under its shrunk name (d = background with a
// packed color and a shape), handing on to the served background modifier.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 {
    /** [modifier] filled with the packed [color] in [shape]. */
    @JvmStatic
    fun d(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
