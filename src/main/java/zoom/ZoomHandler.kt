package zoom

import android.app.Activity
import android.view.ViewGroup

/**
 * The screen a zoomed image is drawn on: the activity's decor view, so the copy can grow over
 * the list and its cards without being clipped.
 */
class ZoomHandler(val activity: Activity) {
    val decorView: ViewGroup
        get() = activity.window.decorView as ViewGroup
}
