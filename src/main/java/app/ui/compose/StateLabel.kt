package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.slider.callComposable
import snapshot.ValueHolder

/**
 * A label showing the text of [holder]'s value (kind 1), read on each composition.
 */
class StateLabel(private val holder: ValueHolder, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val text: String = holder.getValue()?.toString() ?: ""
        callComposable(composer, 0) { Text(text) }
    }
}
