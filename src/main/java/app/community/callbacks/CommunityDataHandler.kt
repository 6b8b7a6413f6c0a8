/*
 * Handles two kinds of payload for a [BaseCommunityFragment], chosen by kind. Kind 0 takes a list
 * of WorkManager records and picks the first running one, narrowed to the selected tag on the
 * private tag screen. Every other kind takes a Resource carrying a Post and reflects it in the
 * fragment's posts adapter. The handler is invoked as a plain function, so the caller must pass
 * the payload type that matches the kind, or the cast throws ClassCastException.
 */
package app.community.callbacks

import androidx.work.WorkInfo
import com.garreno.app.api.Resource
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.Post
import androidx.work.WorkInfo as WorkInfoRecord

class CommunityDataHandler(
    private val fragment: BaseCommunityFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val workInfo = payload as List<WorkInfoRecord>?
                workInfo?.let { workInfoList ->
                    val name = fragment.javaClass.simpleName
                    // On the private tag screen, a running record only counts when its tags
                    // contain the selected tag's id as text; with no selected tag, that text is
                    // "null".
                    val info = if (name == "PrivateTagPostsFragment") {
                        workInfoList.firstOrNull {
                            it.state == WorkInfo.State.RUNNING && it.tags.contains(
                                (fragment.selectedTag)?.id.toString()
                            )
                        }
                    } else workInfoList.firstOrNull { it.state == WorkInfo.State.RUNNING }
                }
            }

            else -> {
                val resource = payload as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val dto = resource.data as Post?
                        dto?.let { post ->
                            fragment.postsAdapter.updateItem(post, true, true)
                        }
                    }

                    Status.LOADING -> {}
                    Status.ERROR -> {
                        // On error the highlight is cleared and its row is found by id. A
                        // highlighted post at position 3 gets notifyItemChanged(3), while a post
                        // that is not found makes find return null and indexOf give -1, which
                        // refreshes the whole list.
                        fragment.postsAdapter.let { adapter ->
                            adapter.highlightedPostId?.let {
                                val items = adapter.items
                                val index =
                                    items.indexOf(items.find { item -> (item as Post?)?.id == adapter.highlightedPostId })
                                adapter.highlightedPostId = null
                                if (index >= 0) adapter.notifyItemChanged(index)
                                else adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
}
