package app.blur

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Shows the blurred background image of the home app bar in [container]: each new image fades in
 * over the one before.
 */
class DbCallback(private val container: ViewGroup) {

    /** The image view that the latest crossfade fades in; null before the first crossfade. */
    var view: View? = null

    /** Fades [drawable] in as the container's background. */
    fun blur(drawable: Drawable) {
        val previous = container.background.let { if (it is TransitionDrawable) it.getDrawable(it.numberOfLayers - 1) else it } ?: ColorDrawable(0)
        val transition = TransitionDrawable(arrayOf(previous, drawable))
        container.background = transition
        transition.startTransition(FADE_MS)
    }

    /** Removes the background. */
    fun release() {
        container.background = null
    }

    companion object {
        private const val FADE_MS: Int = 300
    }
}
