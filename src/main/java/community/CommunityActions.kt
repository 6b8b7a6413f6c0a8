package community

import androidx.navigation.NavDirections
import app.community.callbacks.CommunityToLiveArgs
import app.community.callbacks.CommunityToPostDetailArgs
import app.community.tags.ActionPrivateTagPostsFragmentToLiveFragment
import app.community.tags.ActionPrivateTagPostsFragmentToPostDetailFragmentV2
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.persistence.model.Post

/**
 * Actions that leave the community list; the private tag's screen leaves by its own actions.
 */
object CommunityActions {
    /** The way from [fragment] to [post]'s detail, scrolled to [commentId] (-1: none). */
    private fun toPostDetail(fragment: BaseCommunityFragment, post: Post, commentId: Int): NavDirections =
        if (fragment is PrivateTagPostsFragment) ActionPrivateTagPostsFragmentToPostDetailFragmentV2(post, commentId) else CommunityToPostDetailArgs(post, commentId)

    /** The way from [fragment] to the live [post]. */
    private fun toLive(fragment: BaseCommunityFragment, post: Post): NavDirections =
        if (fragment is PrivateTagPostsFragment) ActionPrivateTagPostsFragmentToLiveFragment(post) else CommunityToLiveArgs(post)

    /**
     * Opens [post]'s detail screen with its comments, scrolled to [commentId] when one is given.
     * [afterCast] is true when the call follows a cast prompt that ended the cast session; the
     * screen opens the same way either way.
     */
    @JvmStatic
    fun openComment(fragment: BaseCommunityFragment, commentId: Int, post: Post, afterCast: Boolean) {
        fragment.navigateSafely(fragment.navController, toPostDetail(fragment, post, commentId))
    }

    /**
     * Opens the detail of [post] from the feed, or the live screen for a live; [position] (the
     * post's row), [openComments] and [flags] say where the call came from, and the detail reads
     * only the post.
     */
    @JvmStatic
    fun openComment(fragment: BaseCommunityFragment, position: Int, post: Post, openComments: Boolean, flags: Int) {
        fragment.navigateSafely(fragment.navController, if (post.is_live == true) toLive(fragment, post) else toPostDetail(fragment, post, -1))
    }
}
