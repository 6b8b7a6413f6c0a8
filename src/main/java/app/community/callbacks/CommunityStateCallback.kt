package app.community.callbacks

import com.garreno.app.ui.main.community.BaseCommunityFragment

/**
 * A list step queued by [CommunityResourceObserver]: kind 0 hides the loading and error views
 * after the first page, 1 ends the refresh, 2 ends a later page, 3 shows the loading row of a
 * later page and any other kind drops that row after a failed page. A step that runs after the
 * view is gone (a live or post opened over the feed) does nothing.
 */
class CommunityStateCallback(private val fragment: BaseCommunityFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        when (kind) {
            0 -> {
                fragment.setLoading(false)
                fragment.hideErrorView()
            }
            1 -> {
                fragment.stopRefreshing()
                fragment.onRefreshFinished()
            }
            2 -> fragment.onLoadMoreFinished()
            3 -> fragment.onLoadMoreStarted()
            else -> {
                fragment.hasMorePosts = false
                fragment.onLoadMoreFinished()
            }
        }
    }
}
