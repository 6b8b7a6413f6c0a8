/*
 * Inflates the list_item_selection layout for every row and fills its title and subtitle views by
 * id on each bind. ListAdapter diffs the submitted lists with the callback the caller passes in.
 * Every item must match what mode expects, because the bind step casts it without checking.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R
import com.garreno.persistence.model.Product

/**
 * A plain list of rows, one for each item. [mode] picks the items: 3 products (name, then
 * description).
 */
class ItemAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val mode: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false so that RecyclerView adds it itself. The
        // holder is an anonymous ViewHolder that caches no child views.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_selection, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any = getItem(position)
        // Both views are looked up again on every bind. The !! throws when the layout has no title
        // or subtitle id.
        val title: TextView = holder.itemView.findViewById<TextView>(R.id.title)!!
        val subtitle: TextView = holder.itemView.findViewById<TextView>(R.id.subtitle)!!
        // Only mode 3 writes to the row. Any other mode leaves the recycled views exactly as they
        // were.
        if (mode == 3) {
            // This throws ClassCastException when the item is not a Product.
            val product: Product = item as Product
            title.text = product.name
            // The description is HTML: its text shows, not its tags.
            subtitle.text = HtmlCompat.fromHtml(product.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
            // The check runs on the raw description: null or zero length hides the subtitle, and
            // anything else shows it.
            subtitle.visibility = if (product.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
