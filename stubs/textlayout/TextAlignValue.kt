// Stands in for Compose ui-text's TextAlign built from its int value (1 Left, 2 Right, 3 Center,
// 4 Justify, 5 Start, 6 End), whose constructor is internal.
package textlayout

import androidx.compose.ui.text.style.TextAlign

class TextAlignValue(private val value: Int) {
    /** The served TextAlign of this value. */
    fun toTextAlign(): TextAlign = TextAlign.values()[value - 1]
}
