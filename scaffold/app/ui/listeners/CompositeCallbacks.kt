// Build scaffolding (not shipped): compiled only while the first-commit CompositeCallbacks.kt is left
// out, so that the screens that set it as their window insets listener can come in first.
package app.ui.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class CompositeCallbacks(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
