package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a code field (e.g. the activation coupon) in its typed form: upper case, without spaces.
 */
class FieldTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val code = text.replace(" ", "").uppercase()
        // Only a changed text is written back, so the rewrite does not call this watcher forever.
        if (code != text) {
            editText.setText(code)
            editText.setSelection(code.length)
        }
    }
}
