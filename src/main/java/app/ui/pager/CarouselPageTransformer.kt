package app.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Carousel look for the highlights pager: the page in the middle is shown at full size, and the
 * pages beside it shrink and fade as they move away from it.
 */
class CarouselPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = minOf(abs(position), 1f)
        val scale = 1f - 0.15f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * distance
    }
}
