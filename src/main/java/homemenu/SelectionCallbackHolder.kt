package homemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import app.util2.loadImage
import com.garreno.app.R
import com.garreno.persistence.model.HomeMenuItem

/**
 * List of selectable rows; [mode] 0 shows home app menu items (icon and title). A click on a row
 * hands its item to [onItemClick].
 */
class SelectionCallbackHolder(
    diffCallback: d_2<Any>,
    val mode: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var onItemClick: ((Any?) -> Unit)? = null

    class MenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MenuItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_menu, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as HomeMenuItem
        holder as MenuItemHolder
        holder.title.text = item.title
        // Items without an icon keep the row's place empty.
        if (item.icon.isNullOrEmpty()) {
            holder.icon.setImageDrawable(null)
        } else {
            holder.icon.loadImage(item.icon.toString())
        }
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
