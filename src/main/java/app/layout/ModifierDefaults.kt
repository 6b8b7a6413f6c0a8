package app.layout

import androidx.compose.ui.Modifier

/**
 * Modifier constants.
 */
object ModifierDefaults {
    /** The empty modifier, which adds nothing. */
    @JvmField
    val EMPTY: Modifier = Modifier
}
