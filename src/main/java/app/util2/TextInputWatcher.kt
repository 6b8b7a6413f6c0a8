package app.util2

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Watches a field of [inputLayout]: each change clears the layout's error and hands the change
 * (text, start, before, count) to [onChanged].
 */
class TextInputWatcher(
    private val inputLayout: TextInputLayout,
    private val onChanged: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        inputLayout.error = null
        onChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
