/*
 * A mutable holder for drawing objects that start out null: a bitmap, its canvas, a draw scope and
 * a border path.
 */
package app.ui.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

data class BorderCache(
	var imageBitmap: ImageBitmap? = null,

	var canvas: Canvas? = null,

	var canvasDrawScope: CanvasDrawScope? = null,

	var borderPath: Path? = null
)
