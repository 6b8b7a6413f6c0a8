package graphics

import androidx.compose.ui.graphics.Color

/**
 * Tints of the icons drawn over the clips.
 */
object Colors {
    /** The heart shown over a clip where it was double-tapped. */
    val overlayTint: Color = Color.Red
}
