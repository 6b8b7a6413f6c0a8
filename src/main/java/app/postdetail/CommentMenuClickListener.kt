/*
 * Opens the overflow menu for a comment and passes menu choices to CommentMenuListener. Items are
 * hidden according to whether the signed-in user wrote the comment or is an admin. The two kinds
 * build the same menu and differ only in the kind handed on to CommentMenuListener.
 */
package app.postdetail

import android.widget.PopupMenu
import com.garreno.app.ui.main.community.post_detail_v2.PostCommentsAdapter
import com.garreno.persistence.model.PostComment

class CommentMenuClickListener(
    val holder: CommentViewHolder2,
    val comment: PostComment,
    val detailHost: PostCommentsAdapter,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // The menu is anchored to the tapped view, and its context comes from the row's
                // item view.
                val popup = PopupMenu(holder.itemView.context, v)
                popup.inflate(com.garreno.app.R.menu.menu_comment)
                // Items 0 and 1 (edit, delete) show for the comment's author or an admin. Items 2
                // and 3 (block, reply) show only on other users' comments.
                popup.menu.getItem(0).isVisible = comment.appuser?.id == detailHost.sessionManager.currentUserId() || detailHost.sessionManager.isAdmin()
                popup.menu.getItem(1).isVisible = comment.appuser?.id == detailHost.sessionManager.currentUserId() || detailHost.sessionManager.isAdmin()
                // An admin viewing someone else's comment sees all four items, while an admin's
                // own comment shows only items 0 and 1. A comment with no appuser counts as the
                // user's own only if currentUserId() is also null.
                popup.menu.getItem(2).isVisible = comment.appuser?.id != detailHost.sessionManager.currentUserId()
                popup.menu.getItem(3).isVisible = comment.appuser?.id != detailHost.sessionManager.currentUserId()
                // The menu listener gets the same holder and comment, with kind 0 here against 1
                // in the other branch.
                popup.setOnMenuItemClickListener(CommentMenuListener(holder, comment, 0))
                popup.show()
            }
            else -> {
                val popup = PopupMenu(holder.itemView.context, v)
                popup.inflate(com.garreno.app.R.menu.menu_comment)
                popup.menu.getItem(0).isVisible = comment.appuser?.id == detailHost.sessionManager.currentUserId() || detailHost.sessionManager.isAdmin()
                popup.menu.getItem(1).isVisible = comment.appuser?.id == detailHost.sessionManager.currentUserId() || detailHost.sessionManager.isAdmin()
                popup.menu.getItem(2).isVisible = comment.appuser?.id != detailHost.sessionManager.currentUserId()
                popup.menu.getItem(3).isVisible = comment.appuser?.id != detailHost.sessionManager.currentUserId()
                popup.setOnMenuItemClickListener(CommentMenuListener(holder, comment, 1))
                popup.show()
            }
        }
    }
}
