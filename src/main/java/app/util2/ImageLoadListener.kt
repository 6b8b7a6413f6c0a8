/*
 * Glide calls onResourceReady with each finished drawable load, and this target forwards it at
 * once without applying the transition.
 */
package app.util2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands each loaded drawable to [onLoaded].
 */
class ImageLoadListener(private val onLoaded: (Drawable) -> Any?) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onLoaded(resource)
    }

    /**
     * The target holds no drawable itself, so a clear has nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
