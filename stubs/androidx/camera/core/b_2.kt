// Stands in for CameraX's CameraX instance under its shrunk name (j = the initialize future, d = the
// camera executor), handing on to the served CameraX.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * A CameraX instance; [j] completes once it is initialised; its camera work runs on [d].
 */
class b_2(private val cameraX: CameraX, @JvmField val d: Executor) {
    val j: ListenableFuture<Void>
        get() = cameraX.initializeFuture
}
