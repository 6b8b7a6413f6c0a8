package watchers

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error of [layout] as soon as the field's text passes [validator]; a failing text keeps
 * whatever error the form's submit set (so text the framework restores into a field made again
 * shows no error of its own).
 */
class TextWatcherAdapter(
    val layout: TextInputLayout,
    val validator: (CharSequence?) -> Boolean,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (validator(s)) layout.error = null
    }
}
