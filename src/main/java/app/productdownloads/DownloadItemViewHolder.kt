package app.productdownloads

import androidx.recyclerview.widget.RecyclerView
import app.cards.DownloadItemBinding
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment

/**
 * One downloaded lesson of a product; its taps go to [DownloadItemClickListener] with [fragment].
 */
class DownloadItemViewHolder(
    val fragment: DownloadsByProductFragment?,
    val binding: DownloadItemBinding
) : RecyclerView.ViewHolder(binding.rootView)
