package app.selectpost

import android.view.View
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.main.community.create_post.select_post_type.SelectPostTypeFragment

/**
 * Click on one of the three post type rows of [SelectPostTypeFragment]: index 0 is a TEXT post,
 * 1 an IMAGE post and 2 a VIDEO post. Opens the create-post screen with the chosen type and the
 * fragment's tag; the media is picked there.
 */
class PostTypeClickListener(
    private val fragment: SelectPostTypeFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val type: String = when (index) {
            0 -> "TEXT"
            1 -> "IMAGE"
            else -> "VIDEO"
        }
        fragment.postType = type
        val tag = fragment.communityTag
        BaseFragment.navigateSafely(
            fragment,
            fragment.getNavController(),
            ActionSelectPostTypeFragmentToCreatePostFragment(null, tag, type, tag?.private == true)
        )
    }
}
