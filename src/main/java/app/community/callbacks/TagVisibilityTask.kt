/*
 * Both kinds apply a tag to the fragment in the same way and differ only for a private tag that is
 * not opened. In that case kind 0 just shows loading, and the other kind refetches posts and
 * empties the list. Opening a private tag clears shouldOpenTag and a public tag sets it again, so
 * a private tag opens at most once between public tags.
 */
package app.community.callbacks

import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.CommunityTag

/**
 * Applies the tag of a newly created post to [BaseCommunityFragment].
 *
 * @param tag The selected tag
 */
class TagVisibilityTask(
    private val tag: CommunityTag,
    private val fragment: BaseCommunityFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A null private flag matches neither this test nor the public one, so it falls to
                // the private branch below.
                if (tag.private == true && !fragment.javaClass.simpleName.equals("PrivateTagPostsFragment") && fragment.shouldOpenTag) {
                    fragment.openTag(tag, false)
                    fragment.shouldOpenTag = false
                } else {
                    if (tag.private == false) {
                        // A tag without an id stores -1, which turns loading off; any id turns it
                        // on.
                        fragment.tagId = tag.id ?: -1
                        fragment.shouldOpenTag = true
                        fragment.setLoading(fragment.tagId != -1)
                    } else {
                        fragment.setLoading(true)
                    }
                }
            }

            else -> {
                if (tag.private == true && !fragment.javaClass.simpleName.equals("PrivateTagPostsFragment") && fragment.shouldOpenTag) {
                    fragment.openTag(tag, false)
                    fragment.shouldOpenTag = false
                } else {
                    if (tag.private == false) {
                        fragment.tagId = tag.id ?: -1
                        fragment.shouldOpenTag = true
                        fragment.setLoading(fragment.tagId != -1)
                    } else {
                        // reset the adapter before fetching the posts again
                        fragment.loadingFlag = false
                        // The fetch starts from cachedId before the list is emptied. items.size is
                        // read before clear, so with 20 posts the adapter is told
                        // notifyItemRangeRemoved(0, 20).
                        fragment.fetchPosts(fragment.postsAdapter.cachedId)
                        val adapter = fragment.postsAdapter
                        val items = adapter.items
                        val size = items.size
                        items.clear()
                        adapter.notifyItemRangeRemoved(0, size)
                    }
                }
            }
        }
    }
}
