package app.ui.scroll

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Run once the horizontal row [recycler] is laid out: scrolls it to the horizontal offset
 * [scrollX] it had before ([binding] is the row's binding).
 */
class ScrollPositionRestorer(
    private val recycler: RecyclerView,
    private val binding: ViewBinding,
    private val scrollX: Int
) : Runnable {

    override fun run() {
        recycler.scrollBy(scrollX - recycler.computeHorizontalScrollOffset(), 0)
    }
}
