/*
 * Draws a bitmap through a BitmapShader on one shared paint as a rounded rectangle, or as a circle
 * when isCircular is set. The fit is computed lazily: the isCircular setter and onBoundsChange
 * only set applyGravity, and the next draw rebuilds dstRect, the shader matrix and, in circular
 * mode, the corner radius, then clears the flag. Alpha and colour filter changes go straight to
 * the paint. The intrinsic size is the bitmap's size scaled to the display density.
 */
package app.graphics

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws [bitmap] through a shader with rounded corners; with [isCircular] the corner radius is half
 * the shorter side, so the bitmap shows as a circle. [applyGravity] marks the bounds as needing a new
 * fit on the next draw.
 */
class CircleBitmapDrawable(resources: Resources, val bitmap: Bitmap) : Drawable() {

    val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
    val bitmapShader: BitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val bitmapWidth: Int = bitmap.getScaledWidth(resources.displayMetrics.densityDpi)
    val bitmapHeight: Int = bitmap.getScaledHeight(resources.displayMetrics.densityDpi)
    var cornerRadius: Float = 0f
    var applyGravity: Boolean = true
    var isCircular: Boolean = false
        set(value) {
            // Leaving circular mode drops the radius that draw set to half the width; otherwise
            // the old circle radius would stay on a full-bounds rectangle.
            if (field && !value) cornerRadius = 0f
            field = value
            applyGravity = true
            invalidateSelf()
        }

    private val dstRect: RectF = RectF()

    override fun draw(canvas: Canvas) {
        if (applyGravity) {
            val size = minOf(bounds.width(), bounds.height())
            val left = bounds.left + (bounds.width() - size) / 2f
            val top = bounds.top + (bounds.height() - size) / 2f
            // Circular mode uses the largest centred square of the bounds; for example, bounds
            // 0,0,200,100 give the square from x 50 to 150.
            dstRect.set(if (isCircular) RectF(left, top, left + size, top + size) else RectF(bounds))
            val matrix = Matrix()
            val crop = minOf(bitmap.width, bitmap.height).toFloat()
            // In circular mode the source is the bitmap's centred square, so the FILL mapping onto
            // a square keeps the aspect ratio; otherwise the whole bitmap is stretched to the
            // bounds.
            val src = if (isCircular) RectF((bitmap.width - crop) / 2f, (bitmap.height - crop) / 2f, (bitmap.width + crop) / 2f, (bitmap.height + crop) / 2f) else RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.setRectToRect(src, dstRect, Matrix.ScaleToFit.FILL)
            bitmapShader.setLocalMatrix(matrix)
            paint.shader = bitmapShader
            // Half the square's side as the radius turns the rounded rectangle into a circle.
            if (isCircular) cornerRadius = dstRect.width() / 2f
            applyGravity = false
        }
        canvas.drawRoundRect(dstRect, cornerRadius, cornerRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = bitmapWidth

    override fun getIntrinsicHeight(): Int = bitmapHeight

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        applyGravity = true
    }
}
