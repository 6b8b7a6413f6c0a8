/*
 * Holds one row of the posts list, which may be a post, a loading row or an empty row. Post rows
 * also get a frame that receives the inline video player.
 */
package app.community.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.databinding.PostItemBinding
import app.databinding.ProgressItemBinding
import bindings.BottomSheetItemBinding
import com.garreno.app.ui.main.community.BaseCommunityFragment

/**
 * The item view is the first non-null root among binding, loadingBinding and emptyBinding; if all
 * three are null, the !! throws.
 */
class PostViewHolder(
    val adapter: PostsAdapter,
    val fragment: BaseCommunityFragment? = null,
    val binding: PostItemBinding? = null,
    val loadingBinding: ProgressItemBinding? = null,
    val emptyBinding: BottomSheetItemBinding? = null,
) : RecyclerView.ViewHolder(binding?.root ?: loadingBinding?.root ?: emptyBinding?.root!!) {

    // Holds the video player fragment of this item
    val container: FrameLayout = FrameLayout(itemView.context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // A generated id keeps each holder's container distinct, so a fragment transaction keyed
        // by this id lands in this row only.
        id = View.generateViewId()
        isSaveEnabled = false
    }

    init {
        // Index 0 makes the frame the first child of videoContainer, drawn beneath the later
        // children; loading and empty rows get no frame attached.
        binding?.videoContainer?.addView(container, 0)
    }
}
