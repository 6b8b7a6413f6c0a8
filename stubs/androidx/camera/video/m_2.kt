// Stand-in for CameraX's minified androidx.camera.video.m_2, a video surface holder whose
// completer k is told once its surface is released; b() ends the session at once, releasing it; h is
// told of each new surface.
package androidx.camera.video

import android.view.Surface

class m_2(@JvmField val k: androidx.concurrent.futures.j_2) {
    lateinit var h: SurfaceUpdateListener

    /** Ends the session now: the release completer is told. */
    fun b() {
        k.b(null)
    }

    /** Told of each new surface. */
    fun interface SurfaceUpdateListener {
        fun a(surface: Surface)
    }
}
