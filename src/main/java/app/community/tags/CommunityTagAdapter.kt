/*
 * Shows community tags in a RecyclerView, split into private and other tags by each tag's private
 * flag. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and wraps
 * its text and icon views in a ThumbnailBinding, and onBindViewHolder fills in name, badge and
 * click handling. Clicks go to a MultiActionClickListener built from the item, binding and holder,
 * with code 1 for other tags and 2 for private tags. Selection state lives on each CommunityTag,
 * so refresh must be called after it changes for the list to redraw.
 */
package app.community.tags

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailBinding
import app.postdetail.MultiActionClickListener
import app.ui.adapters.DiffCallback
import views.ViewFinder.findChild
import androidx.core.content.ContextCompat as h_2
import layouts.inflate
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.persistence.model.CommunityTag

class CommunityTagAdapter(val fragment : CommunityFragment) :
    ListAdapter<CommunityTag, RecyclerView.ViewHolder>(DiffCallback(9) as DiffUtil.ItemCallback<CommunityTag>) {

    companion object{
        const val VIEW_TYPE_OTHER_TAGS = 2000
        const val VIEW_TYPE_PRIVATE_TAGS = 3000
    }

    /** The tags shown. */
    val tags: List<CommunityTag> get() = currentList

    /** Rebinds every tag, after the selected or current tag changed. */
    fun refresh() = notifyDataSetChanged()

    override fun getItemViewType(position: Int): Int {
        // A null private flag counts as another tag, not a private one.
        return if (currentList[position].`private` == true) {
            VIEW_TYPE_PRIVATE_TAGS
        } else {
            VIEW_TYPE_OTHER_TAGS
        }
    }

    // The view type offsets the tag id so both kinds of tags get distinct ids.
    override fun getItemId(position: Int): Long {
        // Example: a private tag with id 5 gives 3005, another tag with id 5 gives 2005, and a
        // null id counts as 0. The ids stay distinct only while tag ids are below 1000.
        return getItemViewType(position).plus(currentList[position].id?:0).toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are looked up by hand; the first one missing is reported.
        var missingId = 2131363085
        // Both branches look up the same text and icon views and differ only in the layout
        // inflated and the holder class returned.
        if (viewType == VIEW_TYPE_PRIVATE_TAGS) {
            val view: View = inflate(parent, 2131558685, parent, false)
            val text = findChild(2131363081, view) as TextView?
            if (text != null) {
                // The inflated root must be a ConstraintLayout; any other root fails this cast
                // with ClassCastException.
                val root = view as ConstraintLayout
                val icon = findChild(2131363085, view) as ImageView?
                if (icon != null) {
                    return PrivateTagViewHolder(
                        fragment,
                        ThumbnailBinding(root, text, icon)
                    )
                }
            } else {
                missingId = 2131363081
            }
            // Reached when the text view is absent (missingId switched to its id) or when only the
            // icon is absent (missingId keeps the icon id).
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view: View = inflate(parent, 2131558686, parent, false)
        val text = findChild(2131363081, view) as TextView?
        if (text != null) {
            val root = view as ConstraintLayout
            val icon = findChild(2131363085, view) as ImageView?
            if (icon != null) {
                return TagViewHolder(
                    fragment,
                    ThumbnailBinding(root, text, icon)
                )
            }
        } else {
            missingId = 2131363081
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            val item: CommunityTag = getItem(position)
            holder.binding.root.setOnClickListener(
                MultiActionClickListener(
                    item,
                    1,
                    holder.binding,
                    holder
                )
            )
            // The badge shows only when the badge flag is true and isSelected is explicitly false;
            // a null isSelected hides it.
            holder.binding.image.visibility =
                if (item.badgeNotification == true && item.isSelected == false)
                    View.VISIBLE
                else
                    View.GONE
            val name = item.name
            holder.binding.text.text = name
            // A null selection counts as unselected for both the text colour and the background.
            val isSelected = item.isSelected == true
            val selected = if (isSelected) {
                h_2.getColor(holder.binding.root.context, 2131100095)
            } else {
                h_2.getColor(holder.binding.root.context, 2131100094)
            }
            holder.binding.text.setTextColor(selected)
            holder.binding.text.setBackgroundResource(if (item.isSelected == true) 2131230886 else 2131230885)
        }else if (holder is PrivateTagViewHolder) {
            val item : CommunityTag = getItem(position)
            // Private tags pass the listener arguments in a different order with code 2, and get
            // no selected colour or background.
            holder.binding.root.setOnClickListener(MultiActionClickListener(holder.binding,2,holder,item))
            holder.binding.image.visibility = if(item.badgeNotification==true && item.isSelected==false) View.VISIBLE else View.GONE
            holder.binding.text.text = item.name
        }

    }
}
