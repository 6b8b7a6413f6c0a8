package extensions

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error of [layout] as soon as the typed text passes [isValid]; an invalid text keeps
 * whatever error the form set.
 */
class TextWatcherAdapter(
    private val layout: TextInputLayout,
    private val isValid: (CharSequence?) -> Boolean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (isValid(s)) {
            layout.error = null
            layout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
