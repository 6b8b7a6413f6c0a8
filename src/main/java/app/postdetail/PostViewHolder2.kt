package app.postdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDetailBinding
import app.ui.multiadapter.MultiTypeAdapter
import app.util2.formatCount
import com.garreno.app.R
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.Post

/**
 * The post card at the top of the post detail list. [adapter] is the list's adapter (its selected
 * value is the post whose poll vote is on its way); [fragment] is null when the card is shown
 * without a detail screen.
 */
class PostViewHolder2(
    val adapter: MultiTypeAdapter,
    val fragment: PostDetailFragmentV2?,
    val binding: ListItemDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows [post]'s like state and like count: image2 is the like icon, text4 the count.
     */
    fun bindLikes(post: Post) {
        binding.image2.setImageResource(
            if (post.has_like == true) R.drawable.likefilleddarkgray else R.drawable.likedarkgray
        )
        binding.text4.text = formatCount(post.likes_count ?: 0, true)
    }
}
