/*
 * Dispatches animator callbacks by mode. Mode 0 detaches an overlay view at end, mode 1 resets D0
 * and o on an ActionBarOverlayLayout at end or cancel, and mode 2 forwards start, end and cancel
 * to an n0_2. Mode 3 ends a z_2, and mode 4 relays start and end to each c_2 listed in an f_2. All
 * other callbacks go to the base class.
 */
package app.ui.click

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.core.view.n0_2
import androidx.transition.z_2
import androidx.vectordrawable.graphics.drawable.c_2
import androidx.vectordrawable.graphics.drawable.f_2
import overlay.OverlayCallback
import common.DbCallback
import java.util.ArrayList

class TransitionListener(
    private val target: Any,
    private val mode: Int
) : AnimatorListenerAdapter() {

    /**
     * Builds a mode-2 listener around the given n0_2.
     */
    constructor(listener: n0_2, view: android.view.View) : this(listener, 2)

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            2 -> (target as n0_2).a()
            4 -> {
                val animatable = target as f_2
                // The list is copied before the loop, so a callback that changes animatable.e does
                // not disturb the iteration.
                ArrayList(animatable.e).let { list ->
                    for (i in list.indices) (list[i] as c_2).onAnimationStart(
                        animatable
                    )
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * For mode 0 this two-argument form does the work. Other modes reach the inherited version,
     * which forwards to the one-argument onAnimationEnd.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        when (mode) {
            0 -> {
                // Detach the overlay view once the animation has finished
                val holder = target as DbCallback
                val overlayView = holder.overlayView as View?
                if (overlayView != null) {
                    (holder.container as ViewGroup).removeView(overlayView)
                    val callback = holder.listener as OverlayCallback?
                    callback?.onViewRemoved(overlayView)
                    // Clearing the reference means a second end callback finds null and does
                    // nothing.
                    holder.overlayView = null
                }
            }
            else -> super.onAnimationEnd(animation, isReverse)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            1 -> {
                (target as ActionBarOverlayLayout).apply {
                    D0 = null
                    o = false
                }
            }
            2 -> (target as n0_2).onAnimationEnd()
            3 -> {
                (target as z_2).end()
                // Removing itself keeps a reused animator from calling end() on the z_2 again.
                animation.removeListener(this)
            }
            4 -> {
                val animatable = target as f_2
                ArrayList(animatable.e).let { list ->
                    for (i in list.indices) (list[i] as c_2).onAnimationEnd(animatable)
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        when (mode) {
            1 -> {
                (target as ActionBarOverlayLayout).apply {
                    D0 = null
                    o = false
                }
            }
            2 -> (target as n0_2).onAnimationCancel()
            else -> super.onAnimationCancel(animation)
        }
    }
}
