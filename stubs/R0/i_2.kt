// Stands in for Compose ui's shrunk holder of Modifier's companion (R0.i_2.b, the empty Modifier).
package R0

import androidx.compose.ui.Modifier

object i_2 {
    /** The empty modifier, the start of a chain. */
    @JvmField
    val b: Modifier = Modifier
}
