// Stand-in for CameraX's minified androidx.camera.video.m_2, a video surface holder whose
// completer k is told once its surface is released; h is told of each new surface.
package androidx.camera.video

import android.view.Surface

class m_2(@JvmField val k: androidx.concurrent.futures.j_2) {
    lateinit var h: SurfaceUpdateListener

    /** Told of each new surface. */
    fun interface SurfaceUpdateListener {
        fun a(surface: Surface)
    }
}
