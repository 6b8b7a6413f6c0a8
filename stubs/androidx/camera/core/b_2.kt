// Stands in for CameraX's CameraX instance under its shrunk name (j = the initialize future), handing on to the served CameraX.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

/**
 * A CameraX instance; [j] completes once it is initialised.
 */
class b_2(private val cameraX: CameraX) {
    val j: ListenableFuture<Void>
        get() = cameraX.initializeFuture
}
