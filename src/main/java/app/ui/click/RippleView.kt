/*
 * Starts invisible and paints a circle of fixed 100-pixel radius with the RippleBackground's
 * paint. The centre sits at half the smaller side on both axes, so a non-square view draws it in
 * its top-left square.
 */
package app.ui.click

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.garreno.app.utils.views.RippleBackground

class RippleView(
    private val background: RippleBackground,
    context: Context
) : View(context) {

    init {
        visibility = View.INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val center = (if (width > height) height / 2 else width / 2).toFloat()
        canvas.drawCircle(center, center, 100f, background.paint)
    }
}
