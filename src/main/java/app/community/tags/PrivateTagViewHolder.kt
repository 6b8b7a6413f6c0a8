package app.community.tags

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailBinding
import com.garreno.app.ui.main.community.CommunityFragment

/** A private tag chip of the community feed; a click opens the tag's own screen from [communityFragment]. */
class PrivateTagViewHolder(
    val communityFragment: CommunityFragment?,
    val binding: ThumbnailBinding
) : RecyclerView.ViewHolder(binding.root)
