package dispatch

import android.window.SurfaceSyncGroup

/** Makes the sync groups that hold a surface view's root surface control until its next frame. */
object SyncGroupFactory {
    @JvmStatic
    fun newSyncGroup(): SurfaceSyncGroup = SurfaceSyncGroup("SurfaceSyncHelper")
}
