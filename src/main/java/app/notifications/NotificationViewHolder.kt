package app.notifications

import androidx.recyclerview.widget.RecyclerView
import app.cards.DownloadItemBinding
import com.garreno.app.ui.main.notifications.NotificationsFragment

/**
 * One notification row; a tap goes to SwitchClickListener (kind 9), which follows the
 * notification's link from [parentFragment].
 */
class NotificationViewHolder(
    val parentFragment: NotificationsFragment?,
    val binding: DownloadItemBinding
) : RecyclerView.ViewHolder(binding.root)
