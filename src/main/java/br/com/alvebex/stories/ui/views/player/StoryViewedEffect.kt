/*
 * Watches a pager value read from snapshot state and passes each distinct change to
 * StoryPageCollector. That collector receives the page, the seen and selection states, both page
 * trackers, the view model and the context, so all shared state flows through it rather than this
 * class.
 */
package br.com.alvebex.stories.ui.views.player

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import androidx.compose.runtime.snapshotFlow
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import storypager.PagerValueReader

/**
 * Each constructor value goes unchanged to StoryPageCollector; this class reads only pagerState,
 * and only through PagerValueReader.
 */
internal class StoryViewedEffect(
    private val pagerState: PagerState,
    private val page: Int,
    private val seenStoriesState: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val currentPageState: ParcelableSnapshotMutableIntState,
    private val previousPageState: ParcelableSnapshotMutableIntState,
    private val selectedStories: MutableState<*>,
    private val viewModel: StoriesViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The collector is built once per invoke and sees every distinct value; since snapshotFlow
        // never completes, this call suspends until its coroutine is cancelled.
        snapshotFlow(PagerValueReader(pagerState, 2))
            .distinctUntilChanged()
            .collect(
                StoryPageCollector(
                    page,
                    seenStoriesState,
                    coroutineScope,
                    currentPageState,
                    previousPageState,
                    selectedStories,
                    viewModel,
                    context,
                )
            )
    }
}
