package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.widgets.AttachmentBinding
import com.garreno.app.ui.lesson.attachments.AttachmentsFragment

/**
 * One attachment row; a tap goes to SwitchClickListener (kind 21), which opens the attachment
 * through [listener].
 */
class AttachmentViewHolder(
    val listener: AttachmentsFragment?,
    val binding: AttachmentBinding
) : RecyclerView.ViewHolder(binding.root)
