package app.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded bitmap to [callback]; a failed load hands on null, so the
 * callback can fall back to its default image. Kind 0 is the only kind in use.
 */
class ImageLoadTarget(val kind: Int, private val callback: (Any?) -> Any?) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
