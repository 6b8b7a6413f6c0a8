/*
 * Hands the same insets to each direct child of a ViewGroup and returns them unchanged, so every
 * child sees the full insets. Views that are not groups get the insets back as they came.
 */
package app.ui.click

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.get

class InsetsDispatcher : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val viewGroup = v as? ViewGroup
        if (viewGroup != null) {
            for (i in 0 until viewGroup.childCount) {
                viewGroup[i].dispatchApplyWindowInsets(insets)
            }
        }
        return insets
    }
}
