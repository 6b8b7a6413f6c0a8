/*
 * Backs a bottom-sheet option list with a RecyclerView list adapter whose row layout is fixed at
 * construction by viewType: 0 uses a plain icon-and-title row, and any other value uses a row that
 * also has a separator. onCreateViewHolder inflates that layout, looks up each required child view
 * and wraps them in a binding and holder, throwing if one is absent. onBindViewHolder then fills
 * the title and icon and attaches a SwitchClickListener that carries the holder and the bound
 * option. The constructor viewType also picks the diff callback argument.
 */
package app.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.SwitchClickListener
import app.ui.adapters.DiffCallback
import bindings.BottomSheetItemBinding
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.persistence.model.BottomSheetDialogOption
import app.inflate.LayoutInflaterHelper
import layoutbindings.CustomButtonBinding
import views.ViewFinder

/**
 * Every row in one adapter shares a layout, because the constructor viewType decides both layout
 * and binding. The diff argument is 27 only for viewType 1 and 26 otherwise, so viewType 2 gets
 * the option layout with argument 26.
 */
class BottomSheetDialogAdapter(
    private val dialogFragment: BottomSheetDialogFragment,
    private val viewType: Int
) : ListAdapter<BottomSheetDialogOption, RecyclerView.ViewHolder>(
    DiffCallback(
        if (viewType == 1) 27
        else 26
    ) as DiffUtil.ItemCallback<BottomSheetDialogOption>
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if (holder is BottomSheetViewHolder) {
                    val dialogOption = getItem(position)
                    holder.binding.run {
                        // A new listener is built on each bind, so it always holds the option
                        // currently shown at this position.
                        root.setOnClickListener(SwitchClickListener(16, holder, dialogOption))
                        title.text = dialogOption.text
                        // The icon is only set when the option has one; this layout never changes
                        // icon visibility.
                        dialogOption.icon?.let { icon.setImageResource(it) }
                    }
                }
            }
            else -> {
                if (holder is BottomSheetOptionHolder) {
                    val dialogOption = getItem(position)
                    holder.binding.run {
                        root.setOnClickListener(SwitchClickListener(17, holder, dialogOption))
                        // Only the last row hides its separator. For example, with 5 items the row
                        // at position 4 satisfies 4 >= 4 and gets GONE. The count comes from the
                        // adapter reference the holder was given at creation.
                        separatorView.visibility =
                            if (holder.bindingAdapterPosition >= holder.adapter.itemCount - 1) View.GONE else View.VISIBLE
                        title.text = dialogOption.text
                        dialogOption.icon?.let { icon.setImageResource(it) }
                        // Rows without an icon collapse the icon view instead of leaving blank
                        // space.
                        icon.visibility =
                            if (dialogOption.icon == null) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    // The layout is chosen by the adapter's own type, not by the view type passed in.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // The inflated view is not attached to the parent because RecyclerView adds row
                // views itself.
                val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558673, parent, false)
                // Remembers the view ID being looked up, so a missing one can be reported.
                var missingId = 2131362443
                // Lookups run in a fixed order. After each success missingId moves to the next ID,
                // so the first lookup that returns null is the one reported.
                val icon = ViewFinder.findChildViewById(2131362443, view) as ImageView?
                if (icon != null) {
                    missingId = 2131363129
                    val title = ViewFinder.findChildViewById(2131363129, view) as TextView?
                    if (title != null) {
                        return BottomSheetViewHolder(dialogFragment,
                            BottomSheetItemBinding(view as LinearLayoutCompat, 4, icon, title)
                        )
                    }
                }
                // Reached only when a lookup failed. The message gives the resource name of that
                // missing ID.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = LayoutInflaterHelper.inflate(parent, "parent", 2131558674, parent, false)
                var missingId = 2131362443
                // This layout needs icon, separator and title, looked up in that order.
                val icon = ViewFinder.findChildViewById(2131362443, view) as ImageView?
                if (icon != null) {
                    missingId = 2131362991
                    val separatorView = ViewFinder.findChildViewById(2131362991, view)
                    if (separatorView != null) {
                        missingId = 2131363129
                        val title = ViewFinder.findChildViewById(2131363129, view) as TextView?
                        if (title != null) {
                            val binding = CustomButtonBinding(view as LinearLayoutCompat, icon, separatorView, title, 10)
                            // The holder receives this adapter so the bind step can read itemCount
                            // when deciding separator visibility.
                            return BottomSheetOptionHolder(this, dialogFragment, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
