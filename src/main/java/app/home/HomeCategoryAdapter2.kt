/*
 * Lists home categories. Ordinary categories get a title-and-description row, and highlighted ones
 * get a separate join-group layout. The view type returned for each item decides which layout
 * onCreateViewHolder inflates. onBindViewHolder fills only the ordinary rows, since the join-group
 * row has nothing to bind.
 */
package app.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import inflation.ViewInflation
import app.sheet.BottomSheetItemBinding as CategoryItemBinding
import app.ui.adapters.DiffCallback
import views.ViewFinder as ViewLookup
import com.garreno.app.R
import com.garreno.persistence.model.HomeCategory

class HomeCategoryAdapter2() : ListAdapter<HomeCategory, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (DiffCallback(14) as DiffUtil.ItemCallback<HomeCategory>)) {

    /**
     * Adds 1000 to the category id, and a null id counts as 0. A category with id 7 gets 1007, and
     * every category without an id gets 1000.
     */
    override fun getItemId(position: Int): Long = ((currentList[position].id ?: 0)!! + 1_000).toLong()

    /**
     * Highlighted categories get type 4 and all others get 3. These are the only types
     * onCreateViewHolder accepts; any other type throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position).isHighlightedCategory()) {
            true -> 4
            false -> 3
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                // The subtitle and title are looked up in turn, and the first one missing is named
                // in the exception.
                val view = ViewInflation.inflate(parent, R.layout.bottom_sheet_item, parent, false)
                // Id reported when a required child view is missing
                var missingId = 2131363069
                val subtitle = ViewLookup.findChildViewById(2131363069, view) as TextView?
                if (subtitle != null) {
                    missingId = 2131363129
                    val title = ViewLookup.findChildViewById(2131363129, view) as TextView?
                    if (title != null) {
                        val binding = CategoryItemBinding(view as ConstraintLayout, 6, subtitle, title)
                        return ConstraintViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                // The join-group layout is wrapped as inflated, with no child lookups.
                val binding = ViewInflation.inflate(parent, R.layout.bottom_sheet_join_group, parent, false)
                    ?: throw NullPointerException("rootView")
                PlainViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows held by PlainViewHolder are left as inflated; only ConstraintViewHolder rows get
        // text.
        when (holder) {
            is ConstraintViewHolder -> {
                val entity = getItem(position)
                holder.binding.apply {
                    (title as TextView).text = entity.title
                    val sdec = entity.short_desc
                    (subtitle as TextView).apply {
                        text = sdec
                        // The subtitle is hidden when short_desc is null or empty, so rows without
                        // a description show only the title.
                        isVisible = !sdec.isNullOrEmpty()
                    }
                }
            }

            is PlainViewHolder -> {
            }
        }
    }
}
