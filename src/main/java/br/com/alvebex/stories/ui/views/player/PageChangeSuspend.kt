/*
 * Suspends while animating the given pager to the page fixed at construction.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.pager.PagerState

internal class PageChangeSuspend(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
