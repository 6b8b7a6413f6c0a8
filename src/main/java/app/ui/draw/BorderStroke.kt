/*
 * An immutable pair of a stroke width in dp and its brush.
 */
package app.ui.draw

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

@Immutable
data class BorderStroke
constructor(val width: Dp, val brush: Brush)
