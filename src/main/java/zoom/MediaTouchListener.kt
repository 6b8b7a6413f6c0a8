package zoom

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import gestures.MediaTouchConfig

/**
 * Pinch zoom on [view]: while two fingers pinch, a copy of the view is drawn on [handler]'s
 * screen at the view's place, scaled up to [config]'s largest scale and following the fingers;
 * when they lift, the copy shrinks back and the view shows again. A single tap goes to
 * [tapListener], or to the view's own click listener when there is none.
 */
class MediaTouchListener(
    val handler: ZoomHandler,
    val view: View,
    val config: MediaTouchConfig,
    val tapListener: View.OnClickListener?
) : View.OnTouchListener, ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(view.context, this)

    private val tapDetector: GestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (tapListener != null) tapListener.onClick(view) else view.performClick()
            return true
        }
    })

    /** The zoomed copy while a pinch lasts. */
    private var zoomed: ImageView? = null
    private var scale: Float = 1f
    private var startFocusX: Float = 0f
    private var startFocusY: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (zoomed == null) {
            tapDetector.onTouchEvent(event)
        } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL ||
            (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount <= 2)) {
            endZoom()
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (zoomed != null || view.width == 0 || view.height == 0) return zoomed != null
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val copy = ImageView(view.context)
        copy.setImageBitmap(view.drawToBitmap())
        val params = FrameLayout.LayoutParams(view.width, view.height)
        params.leftMargin = location[0]
        params.topMargin = location[1]
        handler.decorView.addView(copy, params)
        // The list must not take the gesture over as a scroll while the image is zoomed.
        view.parent?.requestDisallowInterceptTouchEvent(true)
        view.alpha = 0f
        zoomed = copy
        scale = 1f
        startFocusX = detector.focusX
        startFocusY = detector.focusY
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val copy = zoomed ?: return false
        scale = (scale * detector.scaleFactor).coerceIn(1f, config.maxScale)
        copy.scaleX = scale
        copy.scaleY = scale
        copy.translationX = detector.focusX - startFocusX
        copy.translationY = detector.focusY - startFocusY
        return true
    }

    private fun endZoom() {
        val copy = zoomed ?: return
        zoomed = null
        copy.animate()
            .scaleX(1f)
            .scaleY(1f)
            .translationX(0f)
            .translationY(0f)
            .setDuration(config.returnDurationMs)
            .withEndAction {
                handler.decorView.removeView(copy)
                view.alpha = 1f
            }
            .start()
    }
}
