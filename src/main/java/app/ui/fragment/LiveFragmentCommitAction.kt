package app.ui.fragment

import com.garreno.app.ui.main.community.live.LiveFragment

/**
 * Runs once a poll's comments are in the chat list: when comments came in after [offset] (the list
 * size before the poll) and the user is reading near the end, the list scrolls on to the newest one.
 */
class LiveFragmentCommitAction(private val fragment: LiveFragment, private val offset: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isViewGone()) return
        val count = fragment.commentsAdapter?.itemCount ?: 0
        // A first fill (offset 0) always goes to the end, so the chat opens on its newest comment.
        if (count > offset && (offset == 0 || fragment.isNearBottom)) {
            fragment.liveBinding.commentsRecyclerView.smoothScrollToPosition(count - 1)
        }
    }
}
