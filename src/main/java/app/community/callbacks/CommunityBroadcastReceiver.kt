/*
 * Receives broadcasts and applies them to a community fragment's lists; the constructor's mode
 * picks the job. In mode 0 a Post carried in the intent replaces its entry in the posts adapter.
 * Any other mode reads a story id and an action, builds a changed copy of the stories adapter's
 * current list (a story marked viewed or removed) and submits that copy back.
 */
package app.community.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.stories.model.Stories
import com.garreno.persistence.model.Post

class CommunityBroadcastReceiver(
    private val fragment: BaseCommunityFragment,
    private val mode: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        when (mode) {
            0 -> {
                if (intent.extras != null && intent.extras!!.containsKey("BR_POST_TO_UPDATE")) {
                    val postToUpdate: Post? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("BR_POST_TO_UPDATE", Post::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("BR_POST_TO_UPDATE") as? Post
                        }
                    postToUpdate?.let {
                        fragment.postsAdapter
                            .updateItem(it, true, true)
                    }
                }
            }
            else -> {
                if (intent.extras != null && intent.extras!!.containsKey("BR_STORIES_ID")
                    && intent.extras != null && intent.extras!!.containsKey(
                        "STORIES_UPDATE_ACTION"
                    )
                ) {
                    // getInt falls back to 0 when the value is missing or not an Int.
                    val updatedStoryId: Int? = intent.extras?.getInt("BR_STORIES_ID", 0)
                    val updateIntentAction: String? =
                        intent.extras?.getString("STORIES_UPDATE_ACTION")
                    // Nothing changes until the fragment's model is set.
                    if (fragment.model != null && updatedStoryId != null) {
                        val storiesAdapter = fragment.storiesAdapter

                        // Each group is copied with its own lastStories list, so removals below do
                        // not touch the list the adapter currently holds; entries with a null or
                        // -1 id are dropped from the result.
                        val updatedStories: ArrayList<Stories> = ArrayList()
                        storiesAdapter.getCurrentList()
                            .filter { it.id != null && it.id != -1 }
                            .forEach { updatedStories.add(it.copy(lastStories = ArrayList(it.lastStories))) }

                        var storiesToDeleteWherePos = -1
                        for (i in updatedStories.indices) {
                            var posToDelete =
                                updatedStories[i].lastStories.indexOfFirst { it.id == updatedStoryId }
                            if (posToDelete >= 0) {
                                if (updateIntentAction == "STORIES_SEEN_ACTION") {
                                    updatedStories[i].lastStories[posToDelete].viewed = true
                                    // The group counts as viewed only when no story in it has
                                    // viewed == false, so null counts as viewed: [true, null,
                                    // false] gives false, [true, null] gives true.
                                    updatedStories[i].viewed =
                                        updatedStories[i].lastStories.all { it.viewed != false }
                                } else if (updateIntentAction == "STORIES_DELETED_ACTION") {
                                    // A group with several stories loses just that story; a group
                                    // whose only story is deleted has its index recorded and is
                                    // removed after the loop, so indices stay valid while
                                    // iterating.
                                    if (updatedStories[i].lastStories.size > 1) {
                                        updatedStories[i].lastStories.removeAt(posToDelete)
                                    } else {
                                        storiesToDeleteWherePos = i
                                    }
                                }
                            }
                        }

                        if (storiesToDeleteWherePos >= 0) {
                            updatedStories.removeAt(storiesToDeleteWherePos)
                        }

                        // A new list instance is submitted even when no story matched the id.
                        fragment.storiesAdapter.submitList(updatedStories)
                    }
                }
            }
        }
    }

}
