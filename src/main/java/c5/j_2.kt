package c5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.slider.callComposable

/**
 * The content under a slider's label (kind 2): the text of [valueState]'s value, read on each
 * composition.
 */
class j_2(private val valueState: State<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val text: String = valueState.value?.toString() ?: ""
        callComposable(composer, 0) { Text(text) }
    }
}
