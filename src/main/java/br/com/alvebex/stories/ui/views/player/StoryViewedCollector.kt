/*
 * Watches emitted page indices and acts only on this collector's pageIndex, publishing the story's
 * id and view count to shared state. It reports a view through the view model at most once per id,
 * with the passed-in seenStoryIds list guarding against repeats.
 */
package br.com.alvebex.stories.ui.views.player

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.garreno.app.ui.stories.model.StoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import br.com.alvebex.stories.viewmodel.StoriesViewModel

class StoryViewedCollector(
    val pageIndex: Int,
    val storyState: MutableState<StoryItem>,
    val scope: CoroutineScope,
    val currentStoryId: MutableIntState,
    val viewsCountState: MutableIntState,
    val seenStoryIds: MutableState<List<Int>>,
    val viewModel: StoriesViewModel,
    val context: Context
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value == pageIndex) {
            // A story without an id is skipped, and currentStoryId and the view count stay
            // unchanged.
            storyState.value.id?.let { id ->
                val storyId = id.toInt()
                currentStoryId.intValue = storyId
                // A missing view count shows as 0.
                viewsCountState.intValue = storyState.value.viewsCount ?: 0

                val hasViewed = seenStoryIds.value.contains(storyId)
                // Report the view only once, and only for stories explicitly marked as not viewed
                if (!hasViewed && storyState.value.viewed == false) {
                    // The id is recorded before registerView runs, and a call that
                    // throws removes it again.
                    seenStoryIds.value = seenStoryIds.value + storyId
                    // Since the id is already recorded, a repeat emission for this page while the
                    // call is running launches nothing.
                    scope.launch {
                        try {
                            viewModel.registerView(context, storyId)
                        } catch (e: Throwable) {
                            // With the id gone, a later emission can report again, and the rethrow
                            // still passes the failure to the scope.
                            seenStoryIds.value = seenStoryIds.value - storyId
                            throw e
                        }
                    }
                }
            }
        }
    }
}
