package storypager

import androidx.compose.foundation.pager.PagerState

/**
 * Reads one page value of the pager for a snapshotFlow: variant 1 the settled page, any other the
 * current page.
 */
class PagerValueReader(
    private val pagerState: PagerState,
    private val variant: Int,
) : () -> Int {
    override fun invoke(): Int = when (variant) {
        1 -> pagerState.settledPage
        else -> pagerState.currentPage
    }
}
