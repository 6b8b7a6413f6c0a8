/*
 * Turns the pager's current page into a snapshot flow and passes each page to a
 * PageChangeCollector built with the group and pressed state.
 */
package br.com.alvebex.stories.ui.views

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import progress.PageChangeCollector

suspend fun collectPageChanges(
    pagerState: PagerState,
    groupIndex: Int,
    isPressedState: State<Boolean>
) {
    snapshotFlow { pagerState.currentPage }.collect(
        collector = PageChangeCollector(
            groupIndex = groupIndex,
            isPressedState = isPressedState,
        )
    )
}
