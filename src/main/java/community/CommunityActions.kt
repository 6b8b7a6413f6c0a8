package community

import app.community.callbacks.CommunityToLiveArgs
import app.community.callbacks.CommunityToPostDetailArgs
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post

/**
 * Actions that leave the community list.
 */
object CommunityActions {
    /**
     * Opens [post]'s detail screen with its comments, scrolled to [commentId] when one is given.
     * [afterCast] is true when the call follows a cast prompt that ended the cast session; the
     * screen opens the same way either way.
     */
    @JvmStatic
    fun openComment(fragment: BaseCommunityFragment, commentId: Int, post: Post, afterCast: Boolean) {
        fragment.navigateSafely(fragment.navController, CommunityToPostDetailArgs(post, commentId))
    }

    /**
     * Opens the detail of [post] from the feed, or the live screen for a live; [position] (the
     * post's row), [openComments] and [flags] say where the call came from, and the detail reads
     * only the post.
     */
    @JvmStatic
    fun openComment(fragment: BaseCommunityFragment, position: Int, post: Post, openComments: Boolean, flags: Int) {
        fragment.navigateSafely(fragment.navController, if (post.is_live == true) CommunityToLiveArgs(post) else CommunityToPostDetailArgs(post, -1))
    }
}
