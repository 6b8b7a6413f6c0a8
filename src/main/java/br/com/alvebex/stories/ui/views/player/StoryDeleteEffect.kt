/*
 * Deletes the story for the current page, reading the index from the shared int state at call time
 * so the latest page is used.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import br.com.alvebex.stories.viewmodel.StoriesViewModel

internal class StoryDeleteEffect(
    private val viewModel: StoriesViewModel,
    private val pageState: ParcelableSnapshotMutableIntState,
) {
    suspend operator fun invoke() {
        val page = pageState.intValue
        viewModel.deleteStory(page)
    }
}
