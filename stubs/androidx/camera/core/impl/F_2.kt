// Stands in for CameraX's shrunk DeferrableSurface (androidx.camera.core.impl.DeferrableSurface):
// a() closes the surface, e is the future that completes once it is closed and no longer used.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture

class F_2(private val surface: DeferrableSurface) {
    @JvmField
    val e: ListenableFuture<Void> = surface.terminationFuture

    fun a() {
        surface.close()
    }
}
