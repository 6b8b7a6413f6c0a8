package modifiers

import androidx.compose.ui.Modifier

/**
 * The start of a modifier chain.
 */
object ModifierRoot {
    /** The empty modifier. */
    val empty: Modifier = Modifier
}
