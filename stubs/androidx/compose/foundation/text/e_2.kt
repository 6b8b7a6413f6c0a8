// Stands in for Compose foundation's shrunk CoreTextFieldKt helpers: n = startInputSession,
// j = endInputSession, handing on to the served TextFieldDelegate.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

object e_2 {
    /** Opens an input session for [state] showing [value], and tells it where the cursor is. */
    @JvmStatic
    fun n(service: TextInputService, state: j_2, value: TextFieldValue, imeOptions: ImeOptions, offsetMapping: OffsetMapping) {
        val field: LegacyTextFieldState = state.a
        field.inputSession = TextFieldDelegate.onFocus(
            service, value, field.processor, imeOptions, field.onValueChange, field.onImeActionPerformed
        )
        val layout: TextLayoutResultProxy? = field.layoutResult
        val session: TextInputSession? = field.inputSession
        val coordinates: LayoutCoordinates? = field.layoutCoordinates
        if (layout != null && session != null && coordinates != null) {
            TextFieldDelegate.notifyFocusedRect(
                value, field.textDelegate, layout.value, coordinates, session, field.hasFocus, offsetMapping
            )
        }
    }

    /** Closes [state]'s input session, if any. */
    @JvmStatic
    fun j(state: j_2) {
        val field: LegacyTextFieldState = state.a
        field.inputSession?.let { TextFieldDelegate.onBlur(it, field.processor, field.onValueChange) }
        field.inputSession = null
    }
}
