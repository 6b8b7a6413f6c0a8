// Stands in for material3's shrunk tooltip state (b_2, BasicTooltipStateImpl): c() is onDispose,
// handed on to the served TooltipState.
package androidx.compose.material3.internal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
class b_2(@JvmField val a: TooltipState) {
    /** Cleans up the tooltip when it leaves the composition. */
    fun c() {
        a.onDispose()
    }
}
