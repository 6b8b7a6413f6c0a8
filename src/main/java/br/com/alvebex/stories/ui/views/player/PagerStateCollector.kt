/*
 * Watches a value read from the pager's snapshot state and hands each change to
 * ScrollOrFinishCollector, suspending until the calling coroutine is cancelled.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import storypager.PagerValueReader
import fenvilix.ScrollOrFinishCollector

internal class PagerStateCollector(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated reads, so the collector runs only when the read
        // value changes.
        snapshotFlow(PagerValueReader(pagerState, 1))
            .distinctUntilChanged()
            .collect(ScrollOrFinishCollector(pagerState, 0))
    }
}
