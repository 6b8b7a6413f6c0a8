/*
 * Moves the last line of a layout sideways when that line is ellipsized. Drawing the margin
 * translates the canvas by the sum of the left and right ellipsis paddings for that line, which
 * AppContextProvider computes.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.AppContextProvider
import textstyle.EllipsisDefaults

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        if (layout == null || p == null) return

        val line = layout.getLineForOffset(start)
        val isLastLine = (line == layout.lineCount - 1)

        // Only the final line, and only when it has ellipsized characters, is shifted; a zero sum
        // leaves the canvas as it is.
        if (isLastLine) {
            EllipsisDefaults.current

            val ellip = layout.getEllipsisCount(line)
            if (ellip > 0) {
                val leftPadding = AppContextProvider.ellipsizedLeftPadding(layout, line, p)
                val dx = AppContextProvider.ellipsizedRightPadding(layout, line, p) + leftPadding
                if (dx != 0f) c!!.translate(dx, 0f)
            }
        }
    }

    /**
     * No indent is reserved, so the span affects drawing only.
     */
    override fun getLeadingMargin(first: Boolean): Int = 0
}
