// Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz/TouchImageView, served from JitPack,
// not on Maven Central): a zoomable image view. Only the members the PDF reader and the fling task
// call, under their compiled names: a (the current zoom), c() (reset the zoom), N0 (the user's touch
// listener), i (the action state), b (the image matrix), w0 (its values), D0/E0 (the view size),
// h()/g() (the zoomed image size), e() (keep the image within the view), o/t0 (the zoom range)
// and k() (scale about a focus point).
package com.ortiz.touchview

import android.content.Context
import android.graphics.Matrix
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

    /** What the view is doing. */
    @JvmField
    var i: ImageActionState = ImageActionState.NONE

    /** The image matrix the image is translated by. */
    @JvmField
    val b: Matrix = Matrix()

    /** The values of [b], read with Matrix.getValues. */
    @JvmField
    val w0: FloatArray = FloatArray(9)

    /** The view's width. */
    @JvmField
    var D0: Int = 0

    /** The view's height. */
    @JvmField
    var E0: Int = 0

    /** The smallest zoom a gesture settles at. */
    @JvmField
    var o: Float = 1f

    /** The largest zoom a gesture settles at. */
    @JvmField
    var t0: Float = MAX_ZOOM

    /**
     * Scales the zoom by [deltaScale] about ([focusX], [focusY]); with [stretch] it may go a quarter
     * beyond [o] and [t0], for a gesture that springs back afterwards.
     */
    fun k(deltaScale: Double, focusX: Float, focusY: Float, stretch: Boolean) {
        val min = if (stretch) o * 0.75f else o
        val max = if (stretch) t0 * 1.25f else t0
        a = (a * deltaScale.toFloat()).coerceIn(min, max)
        pivotX = focusX
        pivotY = focusY
        applyZoom()
    }

    /** The width of the image at the current zoom. */
    fun h(): Float = D0 * a

    /** The height of the image at the current zoom. */
    fun g(): Float = E0 * a

    /** Keeps the translation of [b] within the range that leaves no gap at the view's edges. */
    fun e() {
        b.getValues(w0)
        val minX = if (h() > D0) D0 - h() else 0f
        val minY = if (g() > E0) E0 - g() else 0f
        w0[Matrix.MTRANS_X] = w0[Matrix.MTRANS_X].coerceIn(minX, 0f)
        w0[Matrix.MTRANS_Y] = w0[Matrix.MTRANS_Y].coerceIn(minY, 0f)
        b.setValues(w0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        D0 = w
        E0 = h
    }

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
