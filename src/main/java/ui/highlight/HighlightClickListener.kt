package ui.highlight

import android.view.View
import com.garreno.persistence.model.Highlight

/**
 * A click on a highlight page button. Codes 0 and 2 are the first button (of the coordinator and
 * the constraint page), 1 and 3 the last one; each hands [item] to the matching listener of
 * [adapter].
 */
class HighlightClickListener(
    private val adapter: HighlightAdapter,
    private val item: Highlight,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (code) {
            0, 2 -> adapter.itemClickListener?.invoke(item)
            else -> adapter.buttonClickListener?.invoke(item)
        }
    }
}
