/*
 * Draws a comment's like state and count into its row and updates both after a like tap.
 * applyLikeChange changes the PostComment in place and then calls bindLikeState, which supports
 * two row layouts.
 */
package app.postdetail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ItemStatusBinding
import app.databinding.LinearTextBinding
import app.util2.animateScale
import app.util2.formatCount
import com.garreno.app.ui.main.community.post_detail_v2.PostCommentsAdapter
import com.garreno.persistence.model.PostComment

class CommentViewHolder2(
    val detailHost: PostCommentsAdapter,
    @JvmField val listener: CommentActionListener?,
    val binding: ItemStatusBinding,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun bindLikeState(
            binding: ViewBinding,
            comment: PostComment,
            animate: Boolean,
        ) {
            // Only ItemStatusBinding and LinearTextBinding are drawn, and any other binding is
            // left as is. In both layouts a null likes_count sets the count text to null.
            when (binding) {
                is ItemStatusBinding -> {
                    binding.likeBtn.setImageResource(
                        if (comment.has_like == true) com.garreno.app.R.drawable.heart_full else com.garreno.app.R.drawable.heart_empty
                    )
                    binding.date.text = comment.likes_count?.formatCount(false)
                    // The pop animation plays only when the comment is now liked and animate is
                    // true, so unliking just swaps the icon.
                    if (comment.has_like == true && animate) {
                        binding.likeBtn.animateScale(1.3f)
                    }
                }
                is LinearTextBinding -> {
                    binding.likeBtn.setImageResource(
                        if (comment.has_like == true) com.garreno.app.R.drawable.heart_full else com.garreno.app.R.drawable.heart_empty
                    )
                    binding.titleView.text = comment.likes_count?.formatCount(false)
                    if (comment.has_like == true && animate) {
                        binding.likeBtn.animateScale(1.3f)
                    }
                }
            }
        }

        /**
         * Adds delta, clamps the count at zero and sets has_like to whether delta is exactly 1.
         * With likes_count null and delta -1, the count becomes -1, then 0, and has_like becomes
         * false.
         */
        fun applyLikeChange(holder: CommentViewHolder2, binding: ViewBinding, comment: PostComment, delta: Int) {
            comment.likes_count = (comment.likes_count ?: 0) + delta
            comment.likes_count = maxOf(comment.likes_count ?: 0, 0)
            comment.has_like = delta == 1
            bindLikeState(binding, comment, true)
            comment.likes_count
        }
    }
}
