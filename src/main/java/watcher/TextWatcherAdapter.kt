package watcher

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Runs [onChanged] after each change of the field's text, and clears the error of [layout] when
 * one is given.
 */
class TextWatcherAdapter(
    private val layout: TextInputLayout?,
    private val onChanged: () -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout?.error = null
        onChanged()
    }
}
