/*
 * Runs deferred work for the live screen, either posted on the fragment's handler or passed as an
 * adapter commit callback, with kind selecting the task. Kind 3 is the step that keeps comments
 * polling going by pushing a new polling request to the view model each time it runs.
 */
package app.ui.fragment

import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.utils.views.LiveCommentsLinearLayoutManager
import com.garreno.persistence.model.CommentsPollingRequest

/**
 * Kinds 0 and 1 relayout the video views, 2 scrolls to the last comment,
 * 3 requests the next comments poll, any other kind navigates back.
 */
class LiveFragmentRunnable(private val fragment: LiveFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> {
                // Any exception during the relayout is ignored.
                try {
                    fragment.liveBinding.frameFour.invalidate()
                    fragment.liveBinding.frameFour.requestLayout()
                    fragment.liveBinding.videoCover.invalidate()
                    fragment.liveBinding.videoCover.requestLayout()
                    fragment.liveBinding.imageFour.invalidate()
                    fragment.liveBinding.imageFour.requestLayout()
                } catch (igored: Exception) {
                }
            }
            2 -> {
                val adapter = fragment.commentsAdapter
                // With a missing or empty list n is 0 and start is -1, so nothing scrolls; with 5
                // comments it scrolls to position 4.
                val n = adapter?.currentList?.size ?: 0
                val start = n - 1
                if (start >= 0) {
                    (fragment.liveBinding.commentsRecyclerView.layoutManager as LiveCommentsLinearLayoutManager).scrollToPosition(start)
                }
            }
            3 -> {
                // Poll again
                val viewModel = fragment.viewModel
                // A missing post sends id 0 and an empty polling URL.
                val postId = fragment.post?.id ?: 0
                viewModel.pollingRequest.setValue(
                    CommentsPollingRequest(
                        postId,
                        fragment.post?.polling_url ?: ""
                    )
                )
            }
            else -> {
                // Kind 4 lands here, posted by LiveFragmentStateListener two seconds after a load
                // error; a failing pop is ignored.
                try {
                    fragment.navController.popBackStack()
                } catch (igored: Exception) {
                }
            }
        }
    }
}
