package graphics

import androidx.compose.ui.graphics.Color

/**
 * Tints of the icons drawn over the clips.
 */
object Colors {
    /** The heart shown over a clip where it was double-tapped. */
    val overlayTint: Color = Color.Red

    /** The icons of the controls drawn over a clip. */
    val controlTint: Color = Color.White
}
