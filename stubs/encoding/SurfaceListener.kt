// Stand-in for CameraX's shrunk Encoder.SurfaceInput.OnSurfaceUpdateListener: told of each new
// input surface.
package encoding

import android.view.Surface

fun interface SurfaceListener {
    fun onSurface(surface: Surface)
}
