// Stands in for Compose foundation's shrunk DefaultDebugIndication node (h_2): k0/t0/u0 are its
// pressed/hovered/focused flags, drawn as a dark veil over the content.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class h_2 : Modifier.Node(), DrawModifierNode {
    /** Pressed. */
    @JvmField
    var k0: Boolean = false

    /** Hovered. */
    @JvmField
    var t0: Boolean = false

    /** Focused. */
    @JvmField
    var u0: Boolean = false

    override fun ContentDrawScope.draw() {
        drawContent()
        if (k0) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (t0 || u0) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
