/*
 * Stops a RecyclerView from scrolling when a drag leans across its scroll axis. As an item-touch
 * listener it records where the tracked pointer went down and how far it has moved, without ever
 * intercepting. As a scroll listener it checks that offset when dragging starts. It must be added
 * in both roles, because scrollState changes only through onScrollStateChanged.
 */
package app.ui.click

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class TouchScrollGuard : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState: Int = 0
    private var pointerId: Int = 0
    private var downX: Int = 0
    private var downY: Int = 0
    private var dx: Int = 0
    private var dy: Int = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                // Adding 0.5 before truncation rounds non-negative coordinates to the nearest
                // pixel.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val idx = e.actionIndex
                // A new pointer replaces the tracked one, so the offsets follow the latest finger
                // down.
                pointerId = e.getPointerId(idx)
                downX = (e.getX(idx) + 0.5f).toInt()
                downY = (e.getY(idx) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // If the tracked pointer has lifted, index is -1 and the move is skipped. The
                // offsets also freeze once dragging starts, which keeps the values that began the
                // drag.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    dx = x - downX
                    dy = y - downY
                }
            }
        }
        // Returning false leaves every event to the RecyclerView.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState

        if (oldState == RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val layoutHorizontal = layoutManager.canScrollHorizontally()
                val layoutVertical = layoutManager.canScrollVertically()

                // Stop a drag that mostly runs across the list's scroll direction
                if (layoutHorizontal != layoutVertical) {
                    // Example for a horizontal list: dx 5 and dy 20 make ddx true, so the scroll
                    // is stopped. Lists that scroll both ways or neither way are never checked.
                    val ddx = abs(dy) > abs(dx)
                    val ddy = abs(dx) > abs(dy)
                    if ((layoutHorizontal && ddx) || (layoutVertical && ddy)) {
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
