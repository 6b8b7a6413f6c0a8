package community

import app.community.callbacks.CommunityToPostDetailArgs
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post

/**
 * Community actions the main screen starts on the community tab.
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
}
