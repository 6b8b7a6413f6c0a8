package shared

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

/**
 * Modifier helpers for the rebuilt composables.
 */
object ComposeHelpers {
    /** [modifier] rotated by [degrees] (clockwise). */
    fun transform(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
