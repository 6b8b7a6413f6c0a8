/*
 * Reacts to observed values for the community fragment, and mode decides how obj is read. Mode 0
 * reads a Resource holding a StoryDetailResponse and updates the current tag, a one-time notice
 * and the tag list. Mode 1 reads WorkInfo lists and shows the post-video alert through
 * CommunityFragmentRunnable. Any other mode selects the tag at an Int index. tagStatusShown lives
 * on the fragment and keeps the notice toast from showing more than once.
 */
package app.community.callbacks

import android.view.View
import android.widget.Toast
import androidx.work.WorkInfo
import com.garreno.app.api.Resource
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.stories.model.StoryDetailResponse

class CommunityFragmentObserver(private val fragment: CommunityFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val it = obj as Resource<*>
                fragment.apply {
                    // Branches on the status ordinal; ordinal 0 reads data as a
                    // StoryDetailResponse, and any ordinal outside 0 to 2 throws.
                    when (it.status.ordinal) {
                        0 -> {
                            (it.data as StoryDetailResponse?)?.let { storyDetailResponse->
                                val tag = storyDetailResponse.tag
                                // A private tag is opened directly and currentTag is not updated;
                                // the second argument is true when the response has no current
                                // story.
                                if (tag != null && tag.private == true) {
                                    tagStatusShown = true
                                    openPrivateTag(tag, storyDetailResponse.currentStory == null)
                                } else {
                                    currentTag = storyDetailResponse.tag
                                    if (storyDetailResponse.currentStory == null && !tagStatusShown) {
                                        Toast.makeText(requireContext(), getString(2132017686), Toast.LENGTH_LONG).show()
                                        tagStatusShown = true
                                    }
                                }

                                // The tag adapter is refreshed after both the private and the
                                // public path.
                                tagAdapter().refresh()
                            }
                        }

                        2 -> {
                            // Ordinal 2 shows the header only while the adapter has no tags.
                            requireBinding().header.root.visibility =
                                if (tagAdapter().tags.isEmpty()) View.VISIBLE else View.GONE
                        }

                        1 -> {
                            // Ordinal 1 shows the notice and refreshes only once; later ordinal-1
                            // values do nothing while tagStatusShown is true.
                            if (tagStatusShown.not()) {
                                tagStatusShown = true
                                Toast.makeText(requireContext(), getString(2132017686), Toast.LENGTH_LONG).show()
                                tagAdapter().refresh()
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> {
                val workInfos = obj as List<WorkInfo>?
                if (workInfos != null) {
                    for (workInfo in workInfos) {
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                // Each running work item posts a show-alert runnable with no
                                // delay. The loop stops after the first running item whose tags
                                // contain the current tag id as text.
                                fragment.handler.postDelayed(
                                    CommunityFragmentRunnable(fragment, 2),
                                    0L
                                )
                            }

                            else -> {}
                        }

                        if (workInfo.state == WorkInfo.State.RUNNING && workInfo.tags.contains(fragment.currentTag?.id.toString())) {
                            break
                        }
                    }
                }
            }

            else -> {
                // Other modes expect an Int index, and any other value fails the cast.
                fragment.selectTag(obj as Int)
            }
        }
    }
}
