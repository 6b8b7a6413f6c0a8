/*
 * Runs deferred UI steps for the community fragment. Mode 0 hides the post-video alert, 1
 * reselects the current tag, 2 shows the alert and schedules mode 0 after 5000 ms, and any other
 * mode scrolls the list to the top.
 */
package app.community.callbacks

import android.view.View
import com.garreno.app.ui.main.community.CommunityFragment

class CommunityFragmentRunnable(private val fragment: CommunityFragment, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.requireBinding().alertPostVideo.visibility = View.GONE
            }

            1 -> {
                fragment.currentTag?.let {
                    // selectTag is called with the index of each tag whose id equals the current
                    // tag's id.
                    fragment.tagAdapter().tags.forEachIndexed { index, communityTag ->
                        if (communityTag.id == fragment.currentTag?.id) {
                            fragment.selectTag(index)
                        }
                    }
                }
            }

            2 -> {
                fragment.requireBinding().alertPostVideo.visibility = View.VISIBLE
                fragment.handler.postDelayed(
                    CommunityFragmentRunnable(fragment, 0),
                    5000L
                )
            }

            else -> {
                // Any exception thrown here is caught and ignored, so the scroll is simply
                // skipped.
                try {
                    fragment.requireBinding().recycler.smoothScrollToPosition(0)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }
}
