// Stand-in for TouchImageView's zoom animation (MikeOrtiz/TouchImageView, served from JitPack, not
// on Maven Central): brings the view's zoom to a target over a short time, frame by frame.
package zoom

import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.ortiz.touchview.TouchImageView

class ZoomAnimationTask(
    private val view: TouchImageView,
    private val targetZoom: Float,
    private val focusX: Float,
    private val focusY: Float,
    private val stretch: Boolean
) : Runnable {
    private val startTime: Long = SystemClock.uptimeMillis()
    private val startZoom: Float = view.a
    private val interpolator = AccelerateDecelerateInterpolator()

    override fun run() {
        val t = ((SystemClock.uptimeMillis() - startTime) / DURATION_MS.toFloat()).coerceAtMost(1f)
        val zoom = startZoom + interpolator.getInterpolation(t) * (targetZoom - startZoom)
        view.k((zoom / view.a).toDouble(), focusX, focusY, stretch)
        if (t < 1f) view.postOnAnimation(this)
    }

    companion object {
        private const val DURATION_MS: Long = 500L
    }
}
