// Stand-in for the minified CameraX surface processor O.i_2 (DefaultSurfaceProcessor): a is its GL
// renderer, c and d the executor and handler of its GL thread, i the surface of each output, p the
// pending snapshot requests, j the number of inputs.
package O

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor

class i_2(@JvmField val c: Executor, @JvmField val d: Handler) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField
    val a: Renderer = Renderer()

    @JvmField
    val i: MutableMap<r_2, Surface> = LinkedHashMap()

    @JvmField
    val p: MutableList<a_2> = ArrayList()

    @JvmField
    var j: Int = 0

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        surfaceTexture.updateTexImage()
    }

    /** The GL renderer: b holds the EGL surface of each output surface, i is the external texture id. */
    class Renderer {
        @JvmField
        val b: MutableMap<Surface, k_2> = LinkedHashMap()

        @JvmField
        var i: Int = 0

        private val initialized: Boolean = true

        /** Checks that the renderer is (or is not) initialized. */
        fun d(expected: Boolean) {
            check(initialized == expected) { "OpenGlRenderer is not initialized" }
        }

        /** Checks the caller is on the GL thread. */
        fun c() {}
    }
}
