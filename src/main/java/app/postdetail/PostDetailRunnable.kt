package app.postdetail

import android.view.View
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import util.hideKeyboard

/**
 * Deferred UI task for the post detail screen. kind 0 lays out the content again, 1 hides the
 * loading layout, and any other value hides the comment box and the keyboard.
 */
class PostDetailRunnable(
    private val fragment: PostDetailFragmentV2,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // the view may already be destroyed
                try {
                    fragment.binding.contentContainer.invalidate()
                    fragment.binding.contentContainer.requestLayout()
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                try {
                    fragment.binding.loadingLayout.visibility = View.GONE
                } catch (ignored: Exception) {
                }
            }
            else -> {
                fragment.binding.commentBox.root.visibility = View.GONE
                fragment.requireActivity().hideKeyboard()
            }
        }
    }
}
