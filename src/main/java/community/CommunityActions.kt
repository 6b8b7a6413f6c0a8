package community

import app.community.callbacks.CommunityToPostDetailArgs
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post

/**
 * Actions that leave the community list.
 */
object CommunityActions {
    /**
     * Opens the detail of [post], with its comments, from the community screen [fragment]. The
     * detail reads only the post: [position] (the post's row), [openComments] and [flags] say where
     * the call came from.
     */
    @JvmStatic
    fun openComment(fragment: BaseCommunityFragment, position: Int, post: Post, openComments: Boolean, flags: Int) {
        fragment.navigateSafely(fragment.navController, CommunityToPostDetailArgs(post, -1))
    }
}
