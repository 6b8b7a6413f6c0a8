// Stands in for Compose ui's shrunk DialogWrapper (h_2): a dialog showing its compose layout d,
// whose c() disposes the layout's composition.
package androidx.compose.ui.window

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class h_2(context: Context, @JvmField val d: Layout) : ComponentDialog(context) {
    init {
        setContentView(d)
    }

    /** The dialog's content view (DialogLayout). */
    class Layout(context: Context, private val content: @Composable () -> Unit) : AbstractComposeView(context) {
        @Composable
        override fun Content() {
            content()
        }

        /** Disposes the composition. */
        fun c() {
            disposeComposition()
        }
    }
}
