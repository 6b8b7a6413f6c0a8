// Stand-in for CameraX's minified androidx.camera.core.c_2, the Preview use case: t its default
// surface provider executor, n() re-sends its surface request; c_2(config) builds the served Preview.
package androidx.camera.core

import androidx.camera.core.impl.PreviewConfig
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

class c_2(@JvmField val preview: Preview) {
    /** Sends a new surface request to the current surface provider, if there is one. */
    fun n() {
        preview.surfaceProvider?.let { preview.setSurfaceProvider(it) }
    }

    companion object {
        @JvmField
        val t: Executor = CameraXExecutors.mainThreadExecutor()
    }
}

fun c_2(config: PreviewConfig): Preview = Preview.Builder.fromConfig(config).build()
