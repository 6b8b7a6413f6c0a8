package app.ui.draw

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The defaults give an opaque grey glow and zero draw padding on every side.
 */
@Immutable
data class OverscrollConfiguration(
	val glowColor: Color = Color(0xFF666666),
	val drawPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
)
