package diff

import androidx.recyclerview.widget.DiffUtil
import com.garreno.persistence.model.Note

/**
 * Compares the rows of the lesson attachment, lesson detail and notebook lists; [variant] names
 * the list. Notes are the same row when their ids match; other rows when they are equal.
 */
class AttachmentDiffCallback(val variant: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is Note && newItem is Note) oldItem.id == newItem.id else oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
