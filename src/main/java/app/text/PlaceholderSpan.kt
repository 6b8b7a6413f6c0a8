/*
 * Stands in for its text range as an invisible placeholder. getSize marks the span as laid out,
 * records the paint's font metrics, sets height and ascent and copies the metrics into the line's
 * FontMetricsInt. draw paints nothing. Reading height or ascent before the first getSize call
 * throws IllegalStateException.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    var height: Int = 0
        get() {
            if (!isLaidOut) {
                error("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    var ascent: Int = 0
        get() {
            if (!isLaidOut) {
                error("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    lateinit var fontMetrics: FontMetricsInt
    var isLaidOut: Boolean = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?,
    ): Int {
        isLaidOut = true
        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // Descent must exceed ascent or IllegalArgumentException is thrown; isLaidOut is already
        // true at that point.
        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

        height = ceil(0.0f).toInt()
        ascent = ceil(0.0f).toInt()

        fm?.run {
            this.ascent = fontMetrics.ascent
            this.descent = fontMetrics.descent
            this.leading = fontMetrics.leading
            // Ascent grows upward as a negative value, so the line ascent is raised to fit the
            // span; e.g. a span ascent of 20 turns a font ascent of -15 into -20, while -25 stays.
            if (this.ascent > -this@PlaceholderSpan.ascent) {
                this.ascent = -this@PlaceholderSpan.ascent
            }
            // top and bottom widen to cover both the font's extremes and the adjusted ascent and
            // descent.
            top = min(fontMetrics.top, this.ascent)
            bottom = max(fontMetrics.bottom, this.descent)
        }
        return height
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // NO-OP
    }
}
