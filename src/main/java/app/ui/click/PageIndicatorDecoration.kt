/*
 * Draws page dots over the bottom edge of a RecyclerView that uses a LinearLayoutManager, with
 * sizes fixed from the system display density at construction. On each draw it finds the first
 * visible item and places a small dot for every other page. In the current page's slot it draws a
 * rounded line whose left end moves right as that page scrolls out.
 */
package app.ui.click

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ContextColors
import com.garreno.app.R

class PageIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val dotSize = (8 * Resources.getSystem().displayMetrics.density).toInt()
    private val dotSpacing = 5 * Resources.getSystem().displayMetrics.density
    private val activeWidth = 10 * Resources.getSystem().displayMetrics.density
    private val gap = dotSpacing
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6 * Resources.getSystem().displayMetrics.density
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // This needs an adapter to be set; with no adapter the !! throws.
        val itemCount = parent.adapter!!.itemCount
        // Example at density 2 (dotSpacing 10, gap 10, activeWidth 20) with 3 items: 2*10 + 20 +
        // 2*10 = 60 pixels, which xPosition then centres.
        val dotsWidth = (itemCount - 1) * dotSpacing + activeWidth + (itemCount - 1).coerceAtLeast(0) * gap
        val xPosition = (parent.width - dotsWidth) / 2

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findFirstVisibleItemPosition()
        if (currentPosition == RecyclerView.NO_POSITION) return

        val itemView = layoutManager.findViewByPosition(currentPosition)
        val left = itemView!!.left
        // left is zero or negative as the page scrolls left, so -left/width runs from 0 to 1.
        // After easing, a page that is half gone gives 0.5.
        val percentScrolled = interpolator.getInterpolation(-left.toFloat() / itemView.width.toFloat())
        val yPosition = parent.height - dotSize / 2f

        // Inactive dots; the current page's slot is left empty
        paint.color = ContextColors.getColor(parent.context, R.color.extra_year_color2)
        var dotX = xPosition
        for (i in 0 until itemCount) {
            val boxWidth: Float
            if (i != currentPosition) {
                boxWidth = dotSpacing + gap
                // The radius is 1 pixel, but FILL_AND_STROKE adds half of the density-scaled
                // stroke width around it.
                c.drawCircle(dotX, yPosition, 1f, paint)
            } else {
                boxWidth = activeWidth + 2 * gap
            }
            dotX += boxWidth
        }

        // Active indicator, shortened while the page is being scrolled away
        paint.color = ContextColors.getColor(parent.context, R.color.extra_year_color3)
        var maskXValue = xPosition + (gap + dotSpacing) * currentPosition
        var maskYValue = yPosition
        var maskX: Float
        if (percentScrolled == 0f) {
            maskX = maskXValue + activeWidth
            c.drawLine(maskXValue, maskYValue, maskX, maskYValue, paint)
        } else {
            // Example: with percentScrolled 0.5 and activeWidth 20, the line runs from maskXValue
            // + 10 to maskXValue + 20.
            maskX = maskXValue + percentScrolled * activeWidth
            c.drawLine(maskX, maskYValue, maskXValue + activeWidth, maskYValue, paint)
        }
    }
}
