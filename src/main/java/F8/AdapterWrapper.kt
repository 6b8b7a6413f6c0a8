package F8

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.R

/**
 * Shows each adapter of its list as one row: a vertical list of that adapter's own rows. [mode] 0
 * is the only layout (a plain vertical list).
 */
class AdapterWrapper(val mode: Int) :
    ListAdapter<RecyclerView.Adapter<*>, RecyclerView.ViewHolder>(SameAdapter()) {

    /** Two entries are the same row only when they hold the same adapter instance. */
    class SameAdapter : DiffUtil.ItemCallback<RecyclerView.Adapter<*>>() {
        override fun areItemsTheSame(oldItem: RecyclerView.Adapter<*>, newItem: RecyclerView.Adapter<*>): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: RecyclerView.Adapter<*>, newItem: RecyclerView.Adapter<*>): Boolean =
            oldItem === newItem
    }

    /** Takes a list of any kind of adapters (a read-only list, so a list of one subtype fits). */
    override fun submitList(list: List<RecyclerView.Adapter<*>>?) {
        super.submitList(list)
    }

    /** One id per wrapped adapter, so a shared stable-id list keeps the row. */
    override fun getItemId(position: Int): Long = System.identityHashCode(getItem(position)).toLong()

    /** Its own row type, so a parent list that shares view types never hands the row elsewhere. */
    override fun getItemViewType(position: Int): Int = R.id.adapter_wrapper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list: RecyclerView = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
        }
        return object : RecyclerView.ViewHolder(list) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list: RecyclerView = holder.itemView as RecyclerView
        val adapter: RecyclerView.Adapter<*> = getItem(position)
        if (list.adapter !== adapter) {
            list.adapter = adapter
        }
    }
}
