package mainscreen

import androidx.fragment.app.Fragment
import app.tasks.MainFragmentAction
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Post

/**
 * Runs when the user accepts the prompt for a post that can't be cast: MainFragmentAction of the
 * same kind ends the cast session and, on the community tab, opens the post's comments.
 */
class PostCastFallback(
    private val fragment: MainFragment,
    private val currentFragment: Fragment,
    private val post: Post,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        MainFragmentAction(fragment, currentFragment, post, kind).invoke()
    }
}
