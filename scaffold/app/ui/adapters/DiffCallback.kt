// Build scaffolding (not shipped): stands for the first-commit app/ui/adapters/DiffCallback.kt (hubs) while it is left out.
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(val variant: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
