// Stand-in for the minified CameraX surface request D.V_2; hands on to androidx.camera.core.SurfaceRequest.
package D

import android.util.Size
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import java.util.concurrent.Executor

class V_2(val request: SurfaceRequest) {
    /** The requested resolution. */
    val b: Size
        get() = request.resolution

    /** Provides [surface] to the request; [listener] hears on [executor] when the surface is released. */
    fun b(surface: Surface, executor: Executor, listener: Consumer<SurfaceRequest.Result>) {
        request.provideSurface(surface, executor, listener)
    }
}
