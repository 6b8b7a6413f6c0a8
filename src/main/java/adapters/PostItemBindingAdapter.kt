package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.DiffCallback
import com.garreno.app.R
import com.garreno.persistence.model.PostCommentsHeader

/**
 * The header row shown above a post's or lesson's comments. kind is the caller's header variant;
 * items are PostCommentsHeader, compared as DiffCallback variant 5 does (one header is always the
 * same row).
 */
class PostItemBindingAdapter(val kind: Int) : ListAdapter<Any, PostItemBindingAdapter.HeaderHolder>(DiffCallback(5)) {

    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder =
        HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.post_comments_header, parent, false))

    /** A header with a count shows it after the title; a count of 0 shows the title alone. */
    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        val header = getItem(position) as PostCommentsHeader
        val title = holder.itemView.context.getString(R.string.comments_header_title)
        holder.title.text = if (header.count > 0) "$title (${header.count})" else title
    }

    /** Stable ids (the callers turn them on): the row's position, as the header list never reorders. */
    override fun getItemId(position: Int): Long = position.toLong()
}
