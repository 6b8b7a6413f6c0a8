/*
 * Smooth-scrolls the comments list more slowly than the LinearSmoothScroller default, and takes
 * the scroll direction from the given layout manager.
 */
package app.ui.click

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.garreno.app.utils.views.LiveCommentsLinearLayoutManager

class CommentsSmoothScroller(

    private val layoutManager: LiveCommentsLinearLayoutManager,
    context: Context
) : LinearSmoothScroller(context) {

    private val speedFactor = 800f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The result is milliseconds per pixel. At 320 dpi this is 800 / 320 = 2.5 ms, so a
        // 1000-pixel scroll takes about 2.5 seconds.
        return speedFactor / displayMetrics.densityDpi
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }
}
