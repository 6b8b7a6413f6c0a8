/*
 * Reacts to the page numbers a pager emits, acting only on those equal to its own page. A match
 * first shifts the current page into the previous-page state and stores the new current page.
 * Then, if the selected story has an id, is marked not viewed and is missing from the seen list,
 * it registers a view through the view model in a new coroutine and appends the id.
 */
package br.com.alvebex.stories.ui.views.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import com.garreno.app.ui.stories.model.StoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * When the pager comes to this collector's page, keeps the previous and current page and reports
 * the selected story as seen once.
 */
class StoryPageCollector(
    private val page: Int,
    private val seenStoriesState: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val currentPageState: MutableIntState,
    private val previousPageState: MutableIntState,
    private val selectedStories: MutableState<*>,
    private val viewModel: StoriesViewModel,
    private val context: Context,
) : FlowCollector<Int> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Int) {
        // Every other number is ignored, so collectors for several pages can share one flow.
        if (value != page) return
        previousPageState.intValue = currentPageState.intValue
        currentPageState.intValue = value
        // Without a StoryItem or its id, the page states are still updated but no view is
        // reported.
        val story = selectedStories.value as? StoryItem ?: return
        val storyId = story.id ?: return
        val seen = seenStoriesState as MutableState<List<Int>>
        // viewed must be exactly false; a null viewed flag skips the report. The seen list stops a
        // second report when the same page comes back.
        if (!seen.value.contains(storyId) && story.viewed == false) {
            coroutineScope.launch {
                viewModel.registerView(context, storyId)
                seen.value = seen.value + storyId
            }
        }
    }
}
