package app.player

import android.animation.ValueAnimator
import android.view.View

/**
 * The overflow of the player controls: a click on urlDim slides the extra buttons in
 * ([expandAnimator]), one on playBtn slides them out ([collapseAnimator]); each click restarts the
 * delay after which the controls hide.
 */
class ProductDetailViewModel(
    private val controls: View,
    private val overflow: View,
    private val hideDelayMs: Long
) {
    private val hide: Runnable = Runnable { controls.visibility = View.GONE }

    val expandAnimator: ValueAnimator = slide(0f, 1f)
    val collapseAnimator: ValueAnimator = slide(1f, 0f)

    /** Restarts the hide delay of the controls. */
    fun clearSelection() {
        controls.removeCallbacks(hide)
        controls.postDelayed(hide, hideDelayMs)
    }

    /** Moves the overflow from [from] to [to] of its width shown; it is hidden when nothing shows. */
    private fun slide(from: Float, to: Float): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            duration = 250L
            addUpdateListener {
                val shown = it.animatedValue as Float
                overflow.visibility = if (shown > 0f) View.VISIBLE else View.GONE
                overflow.translationX = overflow.width * (1f - shown)
            }
        }
}
