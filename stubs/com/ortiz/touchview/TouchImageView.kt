// Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz/TouchImageView, served from JitPack,
// not on Maven Central): a zoomable image view. Only the members the PDF reader calls, under their
// compiled names: a (the current zoom), c() (reset the zoom) and N0 (the user's touch listener).
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** The current zoom, from 1 (fit) to [MAX_ZOOM]. */
    @JvmField
    var a: Float = 1f

    /** The listener that sees each touch before the zoom handling. */
    @JvmField
    var N0: View.OnTouchListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            a = (a * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            pivotX = detector.focusX
            pivotY = detector.focusY
            applyZoom()
            return true
        }
    })

    /** Back to the fitted image. */
    fun c() {
        a = 1f
        applyZoom()
    }

    private fun applyZoom() {
        scaleX = a
        scaleY = a
    }

    override fun canScrollHorizontally(direction: Int): Boolean = a > 1f

    override fun canScrollVertically(direction: Int): Boolean = a > 1f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        N0?.onTouch(this, event)
        scaleDetector.onTouchEvent(event)
        return true
    }

    companion object {
        const val MAX_ZOOM: Float = 3f
    }
}
