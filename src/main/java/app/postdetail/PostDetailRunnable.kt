/*
 * Runs one of three deferred view actions on the post detail fragment, chosen by kind. Kind 0
 * invalidates the root layout and requests a new layout, kind 1 hides the loading layout, and any
 * other value hides the header and calls hideKeyboard on the activity. Kinds 0 and 1 swallow any
 * exception. The last branch does not, and requireActivity throws when the fragment is detached.
 */
package app.postdetail

import android.view.View
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import app.util2.hideKeyboard

class PostDetailRunnable(
    private val fragment: PostDetailFragmentV2,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // the view may already be destroyed
                try {
                    fragment.postBinding.rootLayout.invalidate()
                    fragment.postBinding.rootLayout.requestLayout()
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                try {
                    // A failure here is ignored, so the layout simply stays visible.
                    fragment.postBinding.loadingLayout.visibility = View.GONE
                } catch (ignored: Exception) {
                }
            }
            else -> {
                fragment.postBinding.bindingHeader.root.visibility = View.GONE
                fragment.requireActivity().hideKeyboard()
            }
        }
    }
}
