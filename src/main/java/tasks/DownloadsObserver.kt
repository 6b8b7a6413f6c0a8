package tasks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.DownloadsByProduct

/**
 * Shows the local downloads that [fragment]'s query delivers in its list (R.id.list); [kind] picks
 * the screen: 3 is the downloads screen, which groups the items by product and shows its empty state
 * when there are none; 4 is the downloads of one product, which shows its header message when there
 * are none.
 */
class DownloadsObserver(private val fragment: Fragment, private val kind: Int) : Observer<List<DownloadItem>> {
    override fun onChanged(value: List<DownloadItem>) {
        val root = fragment.view ?: return
        val list = root.findViewById<RecyclerView>(R.id.list) ?: return
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as ListAdapter<Any, *>
        when (kind) {
            3 -> {
                val products = value.groupBy { it.product_id }.values.map { items ->
                    val first = items.first()
                    DownloadsByProduct(
                        product_id = first.product_id,
                        product_name = first.product_name,
                        product_thumb = first.product_thumb,
                        product_image = first.product_image,
                        downloads = ArrayList(items)
                    )
                }
                adapter.submitList(products)
                root.findViewById<View>(R.id.progressIndicator)?.visibility = View.GONE
                root.findViewById<View>(R.id.errorState)?.visibility = View.GONE
                root.findViewById<View>(R.id.emptyState)?.visibility =
                    if (products.isEmpty()) View.VISIBLE else View.GONE
            }
            4 -> {
                adapter.submitList(value)
                root.findViewById<View>(R.id.errorState)?.visibility = View.GONE
                root.findViewById<View>(R.id.emptyState)?.visibility = View.GONE
                root.findViewById<View>(R.id.header)?.visibility =
                    if (value.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
