// Stand-in for CameraX's minified androidx.camera.core.impl.F_2: a DeferrableSurface (served);
// a() closes the surface, e is the future that completes once it is closed and no longer used.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture

abstract class F_2 : DeferrableSurface() {
    @JvmField
    val e: ListenableFuture<Void> = terminationFuture

    fun a() {
        close()
    }
}
