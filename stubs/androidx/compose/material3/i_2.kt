// Stands in for Compose material3's IconKt under its shrunk name (a = Icon with a Painter), for the
// rebuilt lambdas that pass the composer themselves; hands on to the served material3 Icon.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object i_2 {
    /** Draws [painter] in [tint] through the served Icon, in [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        tint: Color,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val content: @Composable () -> Unit = { Icon(painter, contentDescription, modifier, tint) }
        (content as (Composer, Int) -> Unit).invoke(composer!!, 0)
    }
}
