/*
 * Builds a two-argument function that, given a Composer as its first argument, draws a Column
 * padded by paddingValues and calls a_2().a inside it. Every other stored field is passed to that
 * call in constructor order, with null and 0.0f before them and null after. The second argument is
 * ignored, and Unit is always returned.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.ui.slider.callComposable
import com.simon.xmaterialccp.component.a_2

class CategoryComponentWrapper(
    val paddingValues: PaddingValues,
    val model: x9.b_2,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val colors: x9.a_2,
    val position: Int,
    val onClick: ((Any?) -> Any?)?,
    val width: Float,
    val background: t0.d_2?,
    val leadingIcon: TextStyle?,
    val elevation: Float,
    val header: TextStyle?,
    val footer: TextStyle?,
    val isExpanded: Boolean,
    val suffix: TextStyle?,
    val isLoading: Boolean,
    val prefix: TextStyle?,
    val trailingIcon: TextStyle?,
    val isChecked: Boolean,
    val badge: Int?,
    val tint: t0.d_2?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer, or the cast throws before anything is drawn; the padding is
        // applied to the Column, not passed to a_2.
        callComposable(p1 as Composer, 0) { Column(modifier = Modifier.padding(paddingValues)) {
            // The argument order must match the fields exactly, because neighbouring parameters
            // share types (several TextStyle?, Boolean and t0.d_2? values), so a swap would
            // compile but pass the wrong value.
            a_2().a(
                null, 0.0f, model, isEnabled, isVisible, colors, position, onClick, width,
                background, leadingIcon, elevation, header, footer, isExpanded, suffix,
                isLoading, prefix, trailingIcon, isChecked, badge, tint, null,
            )
        } }
        return Unit
    }
}
