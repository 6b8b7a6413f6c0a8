package app.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R
import com.garreno.persistence.model.HomeMenuItem
import com.garreno.persistence.model.Note
import com.garreno.persistence.model.Subscription

/**
 * A list of rows that each hand their item back on a tap. [mode] picks the items: 0 home menu
 * entries, 1 subscriptions (to [stateListener]), 2 notes (to [callback]).
 */
class SelectionCallbackHolder(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val mode: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /** Receives the tapped subscription. */
    var stateListener: ((Any?) -> Unit)? = null

    /** Receives the tapped note. */
    var callback: ((Note) -> Unit)? = null

    /** Hands a tapped item to the listener of this mode. */
    val onToggle: (Any) -> Unit = { item ->
        when (mode) {
            1 -> stateListener?.invoke(item)
            2 -> callback?.invoke(item as Note)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_selection, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val title = holder.itemView.findViewById<TextView>(R.id.title)!!
        val subtitle = holder.itemView.findViewById<TextView>(R.id.subtitle)!!
        when (item) {
            is HomeMenuItem -> {
                title.text = item.title
                subtitle.visibility = View.GONE
            }
            is Subscription -> {
                title.text = item.name
                subtitle.text = item.status
            }
            is Note -> {
                title.text = item.lesson_name
                subtitle.text = item.annotation
            }
        }
        holder.itemView.setOnClickListener { onToggle(item) }
    }
}
