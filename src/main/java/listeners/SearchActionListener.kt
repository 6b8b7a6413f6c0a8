package listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * The keyboard's search key on [input]: hides the keyboard and hands the typed text to [onSearch].
 */
class SearchActionListener(
    private val onSearch: (String) -> Unit,
    private val input: EditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
        onSearch(input.text.toString())
        return true
    }
}
