/*
 * Shows module header rows in a RecyclerView. It is backed by ListAdapter, so new lists arrive
 * through submitList and are diffed with the supplied item callback. Each row shows the module
 * name and its tasks text, plus a marker drawable when every task is closed. The row background
 * and arrow reflect whether the module's accordion is open. firstModuleId reads the head of the
 * current list.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garreno.persistence.model.Module
import app.databinding.DownloadsByProductBinding

class ModuleAdapter(
    diffCallback: DiffUtil.ItemCallback<Module>,
) : ListAdapter<Module, RecyclerView.ViewHolder>(diffCallback) {
    override fun getItemCount(): Int = currentList.size

    /**
     * Offsets the module id by 1000, e.g. id 7 gives 1007, and a null id gives 1000.
     */
    override fun getItemId(position: Int): Long = (1000 + (currentList[position]?.id ?: 0)).toLong()

    var callback: ModuleCallback? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            DownloadsByProductBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    2131558708,
                    parent,
                    false,
                ),
            )

        // The holder receives this adapter along with the binding.
        return ModuleViewHolder(this@ModuleAdapter, binding)
    }

    override fun getItemViewType(position: Int): Int = 2131558708

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only ModuleViewHolder rows are bound. Any other holder type is left untouched.
        when (holder) {
            is ModuleViewHolder ->
                currentList[position]
                    ?.apply {
                        val binding = holder.binding
                        binding.titleText.text = this.name
                        // Pairs the tasks text with a drawable id that is set only when
                        // all_tasks_closed is true. A null or false value gives no drawable.
                        val (tasks, drawableResId) =
                            tasks to
                                when {
                                    this.all_tasks_closed == true -> 2131231317
                                    else -> null
                                }

                        binding.taskCount.text = tasks
                        val drawable =
                            drawableResId?.let {
                                ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    it,
                                )
                            }
                        // Passing null when no drawable was chosen clears any icon left on a
                        // recycled row.
                        binding.taskCount.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null,
                        )

                        // Only an explicit false counts as closed, so a null accordion_open
                        // renders like an open module.
                        val closed = this.accordion_open == false
                        binding.root.setBackgroundResource(
                            if (closed) {
                                2131231789
                            } else {
                                2131231790
                            },
                        )
                        binding.arrowIcon.setImageResource(
                            if (closed) {
                                2131230989
                            } else {
                                2131230940
                            },
                        )
                    }
        }
    }

    /**
     * An empty list makes currentList[0] throw IndexOutOfBoundsException, so this must only be
     * read once the list has items.
     */
    val firstModuleId: Int?
        get() = currentList[0]?.id
}
