// Stands in for Compose foundation's PaddingKt under its shrunk name (i = padding on all sides),
// handing on to the served padding modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /** [modifier] padded by [all] dp on each side. */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
