/*
 * Marks one story as seen on the server; on a successful response it records the id in the shared
 * seen list and sends a local broadcast carrying the id and a seen action.
 */
package br.com.alvebex.stories.ui.views.player

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import com.garreno.app.ui.stories.model.SeenStoryRequest

internal class StorySeenMarker(
    private val viewModel: StoriesViewModel,
    private val storyId: Int,
    private val context: Context,
    private val seenStories: MutableState<MutableList<Int>>,
) {
    suspend operator fun invoke() {
        val request = SeenStoryRequest(listOf(storyId))
        val response = viewModel.repository.api.markStorySeen(request)
        // On an unsuccessful response nothing is recorded and nothing is broadcast.
        if (response.isSuccessful) {
            // Adds to the existing list object in place, so the state keeps the same reference,
            // and a repeated id is added again.
            seenStories.value.add(storyId)
            val intent = Intent("STORY_HAS_BEEN_UPDATED").apply {
                putExtra("BR_STORIES_ID", storyId)
                putExtra("STORIES_UPDATE_ACTION", "STORIES_SEEN_ACTION")
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
