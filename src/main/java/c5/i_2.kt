package c5

import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.slider.callComposable
import androidx.compose.material3.Text

/**
 * The label of a slider's thumb (kind 1): the text of [label]'s value, read on each composition.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class i_2(private val label: MutableState<*>, private val kind: Int) : (TooltipScope, Composer, Int) -> Unit {
    override fun invoke(scope: TooltipScope, composer: Composer, changed: Int) {
        val text: String = label.value?.toString() ?: ""
        callComposable(composer, 0) { Text(text) }
    }
}
