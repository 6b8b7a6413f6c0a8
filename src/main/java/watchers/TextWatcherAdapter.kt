package watchers

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Checks the field's text with [validator] on each change: a passing text clears the error of
 * [layout], a failing one shows the required-field error.
 */
class TextWatcherAdapter(
    val layout: TextInputLayout,
    val validator: (CharSequence?) -> Boolean,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout.error = if (validator(s)) {
            null
        } else {
            layout.context.getString(com.garreno.app.R.string.global_requiredValidationError)
        }
    }
}
