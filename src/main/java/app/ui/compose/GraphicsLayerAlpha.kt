/*
 * Fades a pager page by its distance from the scroll position, from alpha 1 on the current page
 * down to 0.3 one page or more away.
 */
package app.ui.compose

import androidx.compose.ui.graphics.GraphicsLayerScope as LayerScope
import ranges.Ranges
import ui.UiUtils
import kotlin.math.absoluteValue

class GraphicsLayerAlpha(
    private val pagerState: androidx.compose.foundation.pager.PagerState,
    private val page: Int
) : (LayerScope) -> Unit {
    override fun invoke(graphicsLayer: LayerScope) {
        // Example: currentPage 2, page 3 and fraction 0.5 give offset 0.5, so alpha lands halfway
        // at 0.65.
        val pageOffset = (pagerState.currentPage - page + pagerState.currentPageOffsetFraction).absoluteValue
        graphicsLayer.alpha = UiUtils.lerp(0.3f, 1f, 1f - Ranges.coerceIn(pageOffset, 0f, 1f))
    }

}
