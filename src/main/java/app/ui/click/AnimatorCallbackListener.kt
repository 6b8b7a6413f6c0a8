/*
 * Reacts to animator events according to mode, casting first and second to the types that mode
 * expects. Any mode other than 0 marks a WindowInsetsAnimationCompat complete on end, then passes
 * it with a view to t0_2.e.
 */
package app.ui.click

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import androidx.core.view.t0_2
import androidx.core.view.WindowInsetsAnimationCompat as x0_2
import app.blur.DbCallback
import app.core.wrapper.ResourceLoaderFactory

class AnimatorCallbackListener(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // Removes every listener on the animator, this one included.
            0 -> animation.removeAllListeners()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val imageView = (second as DbCallback).view as View
                (first as ResourceLoaderFactory).let {
                    imageView as ImageView
                }
            }
            else -> {
                val b = first as x0_2
                // A fraction of 1 marks the insets animation as finished before it is passed on.
                b.fraction = 1f
                t0_2.e(second as android.view.View, b)
            }
        }
    }
}
