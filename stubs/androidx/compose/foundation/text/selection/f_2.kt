// Stands in for Compose foundation's shrunk TextFieldSelectionManager handle (f_2): l() is its
// value, b its offset mapping, m() hides the selection toolbar.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class f_2(@JvmField val a: TextFieldSelectionManager) {
    /** The offset mapping between the field's text and its shown text. */
    val b: OffsetMapping
        get() = a.offsetMapping

    /** The field's current value. */
    fun l(): TextFieldValue = a.value

    /** Hides the selection toolbar. */
    fun m() {
        a.hideSelectionToolbar()
    }
}
