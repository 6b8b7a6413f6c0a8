/*
 * Handles taps on a post row in the detail screen, chosen by kind: the call-to-action area, the
 * overflow menu, the like button, the post body of file posts, and sharing. A like tap updates the
 * post and copies the new state into the fragment's own post. It then pushes the post id into one
 * of two postViewModel values and redraws through the owner's bindLikes. Every kind except the
 * like toggle does nothing without the owner's fragment.
 */
package app.postdetail

import android.content.Intent
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.community.callbacks.PostMenuItemClickListener
import app.util.CloseUtils
import app.util2.animateScale
import com.garreno.persistence.model.Post
import com.google.android.material.snackbar.Snackbar

class PostActionClickListener(
    val post: Post,
    val owner: PostViewHolder2,
    val kind: Int,
) : android.view.View.OnClickListener {
    /**
     * Same fields, with owner first.
     */
    constructor(owner: PostViewHolder2, post: Post, kind: Int) : this(post, owner, kind)

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val fragment = owner.fragment ?: return
                // Without confirmed access (false, null or no action) the post opens in main. With
                // access, the call-to-action link opens if it is not empty, and an empty link does
                // nothing.
                if (post.action?.can_access != true) {
                    fragment.openPostInMain(post)
                } else if (!post.call_to_action_link.isNullOrEmpty()) {
                    val link = post.call_to_action_link.toString()
                    CloseUtils.openLink(link, fragment.requireActivity())
                }
            }
            1 -> {
                val fragment = owner.fragment ?: return
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.inflate(com.garreno.app.R.menu.menu_post)
                // Item 0 shows for the author or an admin, and items 1 to 3 only on other users'
                // posts, so an admin on their own post sees item 0 alone.
                popup.menu.getItem(0).isVisible = post.appuser_id == fragment.sessionState.currentUserId() || fragment.sessionState.isAdmin()
                popup.menu.getItem(1).isVisible = post.appuser_id != fragment.sessionState.currentUserId()
                popup.menu.getItem(2).isVisible = post.appuser_id != fragment.sessionState.currentUserId()
                popup.menu.getItem(3).isVisible = post.appuser_id != fragment.sessionState.currentUserId()
                popup.setOnMenuItemClickListener(
                    PostMenuItemClickListener(fragment, post, 1)
                )
                popup.show()
            }
            2 -> {
                // Only an explicit false counts as unliked. A null has_like goes to the unlike
                // branch, so with likes_count also null the count becomes 1 - 1 = 0.
                if (post.has_like == false) {
                    post.has_like = true
                    post.likes_count = (post.likes_count ?: 0) + 1
                    val fragment = owner.fragment
                    if (fragment != null) {
                        fragment.post?.has_like = post.has_like
                        fragment.post?.likes_count = post.likes_count
                        // Liking posts the id to rawData13 and unliking posts it to rawData15; a
                        // post without an id posts nothing.
                        post.id?.let { id -> fragment.postViewModel.rawData13.setValue(id.toInt()) }
                    }
                    // Only liking animates.
                    owner.binding.image2.animateScale(1.1f)
                } else {
                    post.has_like = false
                    post.likes_count = (post.likes_count ?: 1) - 1
                    val fragment = owner.fragment
                    if (fragment != null) {
                        fragment.post?.has_like = post.has_like
                        fragment.post?.likes_count = post.likes_count
                        post.id?.let { id -> fragment.postViewModel.rawData15.setValue(id.toInt()) }
                    }
                }
                owner.bindLikes(post)
            }
            3 -> {
                if (post.type == "FILE") {
                    owner.fragment?.openPostInMain(post)
                }
            }
            else -> {
                val fragment = owner.fragment ?: return
                // The id posted comes from the fragment's post, not this listener's post, and is 0
                // when that post or its id is missing.
                fragment.postViewModel.rawData16.setValue(fragment.post?.id ?: 0)
                val shareLink = fragment.post?.url_share
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                // A null url_share is sent as the text "null".
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + shareLink)
                // If starting the chooser throws, the exception is printed and a long snackbar in
                // the app's colours appears over the post list.
                try {
                    fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(com.garreno.app.R.string.share_using)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    val snackBar = Snackbar.make(fragment.postBinding.list, fragment.getString(com.garreno.app.R.string.please_install_browser), Snackbar.LENGTH_LONG)
                    snackBar.view.setBackgroundColor(ContextCompat.getColor(fragment.postBinding.list.context, com.garreno.app.R.color.mainBgColor))
                    snackBar.setTextColor(ContextCompat.getColor(fragment.postBinding.list.context, com.garreno.app.R.color.nightTextColor))
                    snackBar.show()
                }
            }
        }
    }
}
