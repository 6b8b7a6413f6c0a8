// Stands in for Compose ui's shrunk PopupLayout (i_2): a compose view added to the window
// manager k0; c() disposes its composition.
package androidx.compose.ui.window

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class i_2(
    context: Context,
    @JvmField val k0: WindowManager,
    private val content: @Composable () -> Unit
) : AbstractComposeView(context) {
    @Composable
    override fun Content() {
        content()
    }

    /** Disposes the composition. */
    fun c() {
        disposeComposition()
    }
}
