/*
 * Handles clicks on a post row, and the constructor's argument order picks the action. Built as
 * (post, holder, adapter) it toggles the like: it sends the post id to the community view model's
 * like or unlike value and updates the count and icon at once through the adapter. Built as
 * (holder, post, adapter) it opens an options popup whose four items are shown by ownership and
 * whose clicks go to a PostMenuItemClickListener.
 */
package app.community.callbacks

import android.view.View
import android.widget.PopupMenu
import app.util2.animateScale
import app.util2.formatCount
import com.garreno.app.R
import com.garreno.persistence.model.Post

class PostClickListener(private val holder: PostViewHolder, private val post: Post,private val adapter: PostsAdapter) :
    View.OnClickListener {
    /**
     * The secondary constructor runs after the primary one, so only it switches the mode to 0.
     */
    private var mode = 1
    constructor(post: Post,holder: PostViewHolder,adapter: PostsAdapter) : this(holder,post,adapter){
        mode = 0
    }
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // Toggle the like on the post
                if (post.has_like == true) {
                    holder.fragment?.let { fragment ->
                        val position = holder.bindingAdapterPosition
                        // The view model is only told when the holder has a fragment and the post
                        // has an id, but the count and icon below change either way.
                        post.id?.let { fragment.getCommunityViewModel().unlikePostId.setValue(it) }
                    }
                    // updateLikes returns the new count, which is formatted for the label.
                    val likesCount = adapter.updateLikes(post, -1)
                    holder.binding?.likesCount?.text = formatCount(likesCount, true)
                    holder.binding?.likeIcon?.setImageResource(R.drawable.ic_dislike_hand)
                } else {
                    holder.fragment?.let { fragment ->
                        val position = holder.bindingAdapterPosition
                        post.id?.let { fragment.getCommunityViewModel().likePostId.setValue(it) }
                    }
                    val likesCount = adapter.updateLikes(post, 1)

                    holder.binding?.likesCount?.text = formatCount(likesCount, true)
                    holder.binding?.likeIcon?.setImageResource(R.drawable.ic_like_hand)

                    holder.binding?.likeIcon?.animateScale(1.1f)
                }
            }
            else -> {
                val popup = PopupMenu(
                    holder.itemView.context,
                    holder.binding?.optionsButton
                )
                popup.inflate(R.menu.menu_post_edit_delete)
                // Items are found by index, so the menu resource must keep this order and hold at
                // least four items; item 0 is shown to the post's author or an admin.
                var menuItem = popup.menu.getItem(0)
                menuItem.isVisible = post.appuser_id == adapter.sessionManager.getUserId() || adapter.sessionManager.isAdmin()

                menuItem = popup.menu.getItem(1)
                // Items 1 to 3 are shown only when the current user is not the author.
                menuItem.isVisible = post.appuser_id != adapter.sessionManager.getUserId()

                menuItem = popup.menu.getItem(2)
                menuItem.isVisible = post.appuser_id != adapter.sessionManager.getUserId()

                menuItem = popup.menu.getItem(3)
                menuItem.isVisible = post.appuser_id != adapter.sessionManager.getUserId()

                popup.setOnMenuItemClickListener(
                    PostMenuItemClickListener(
                        holder,
                        post,
                        0
                    )
                )
                popup.show()
            }
        }
    }
}
