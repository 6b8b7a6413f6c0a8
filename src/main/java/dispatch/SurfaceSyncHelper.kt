package dispatch

import android.window.SurfaceSyncGroup

/**
 * Holds the sync group of a surface view: the group is made when the view's root surface control
 * is registered, so that the window's next frame is drawn together with the surface's.
 */
class SurfaceSyncHelper {
    /** The group of the last registration; null before any. */
    @JvmField
    var syncGroup: SurfaceSyncGroup? = null
}
