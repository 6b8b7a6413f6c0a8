/*
 * Handles pinch gestures for a target chosen by mode. The ViewGroup constructor takes mode 0 (a
 * PinchRecyclerView) or 1 (a PreviewView that only accepts the gesture), and the TouchImageView
 * constructor fixes mode 2. For mode 2, the begin and end callbacks switch the view's i state, and
 * the end may post a ZoomAnimationTask.
 */
package app.ui.click

import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import java.lang.Math as MathUtils
import com.garreno.app.utils.views.PinchRecyclerView
import com.ortiz.touchview.ImageActionState
import com.ortiz.touchview.TouchImageView
import zoom.ZoomAnimationTask

class ScaleListener private constructor(
    private val target: View,
    private val mode: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    constructor(group: ViewGroup, mode: Int) : this(group as View, mode)

    constructor(view: TouchImageView) : this(view, 2)

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val recycler = target as PinchRecyclerView
                recycler.scaleFactor = recycler.scaleFactor * detector.scaleFactor
                // The pinch scale is accumulated by multiplication and then clamped to 1..3. A
                // factor of 2.5 times a pinch of 1.5 gives 3.75, which is stored as 3.
                recycler.scaleFactor = MathUtils.max(1.0f, MathUtils.min(recycler.scaleFactor, 3.0f))
                // At scale 2 and viewWidth 500, maxWidth becomes 500 - 1000 = -500. It is never
                // positive while the scale stays at 1 or more.
                recycler.maxWidth = recycler.viewWidth - recycler.viewWidth * recycler.scaleFactor
                recycler.maxHeight = recycler.viewHeight - recycler.scaleFactor * recycler.viewHeight
                recycler.invalidate()
                return true
            }
            1 -> {
                (target as PreviewView).javaClass
                return true
            }
            else -> {
                val touchImageView = target as TouchImageView
                val scaleFactor = detector.scaleFactor.toDouble()
                (target as TouchImageView).k(scaleFactor, detector.focusX, detector.focusY, true)
                touchImageView.javaClass
                return true
            }
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return when (mode) {
            2 -> {
                (target as TouchImageView).i = ImageActionState.ZOOM
                true
            }
            else -> super.onScaleBegin(detector)
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (mode) {
            2 -> {
                super.onScaleEnd(detector)
                (target as TouchImageView).i = ImageActionState.NONE
                val col = target as TouchImageView
                // Animate back when the zoom ended outside the allowed range
                val currentZoom = col.a
                var targetZoom = col.t0
                var animate = true
                // Picks the animation target: a above t0 targets t0, otherwise a below o targets
                // o, otherwise nothing animates. Example with t0 3 and o 1: a 4 animates to 3, a
                // 0.5 animates to 1, and a 2 stays where it is.
                if (!(currentZoom > targetZoom)) {
                    targetZoom = col.o
                    if (!(currentZoom < targetZoom)) {
                        animate = false
                        targetZoom = currentZoom
                    }
                }
                if (animate) {
                    // The zoom animates around the point at half of D0 and half of E0, and is
                    // posted to run on the next animation frame.
                    val zoomTask = ZoomAnimationTask(
                        col,
                        targetZoom,
                        (col.D0 / 2).toFloat(),
                        (col.E0 / 2).toFloat(),
                        true
                    )
                    (target as TouchImageView).postOnAnimation(zoomTask)
                }
            }
            else -> super.onScaleEnd(detector)
        }
    }
}
