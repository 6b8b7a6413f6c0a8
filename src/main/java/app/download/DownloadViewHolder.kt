package app.download

import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadsByProductBinding
import com.garreno.app.ui.main.downloads.DownloadsFragment

/**
 * One product card of the downloads screen; a tap goes to SwitchClickListener (kind 3), which opens
 * the product's downloads from [listener].
 */
class DownloadViewHolder(
    val listener: DownloadsFragment?,
    val binding: DownloadsByProductBinding
) : RecyclerView.ViewHolder(binding.root)
