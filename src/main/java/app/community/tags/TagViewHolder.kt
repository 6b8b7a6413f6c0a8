package app.community.tags

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailBinding
import com.garreno.app.ui.main.community.CommunityFragment

/** A public tag chip of the community feed; a click selects the tag in [communityFragment]. */
class TagViewHolder(
    val communityFragment: CommunityFragment?,
    val binding: ThumbnailBinding
) : RecyclerView.ViewHolder(binding.root)
