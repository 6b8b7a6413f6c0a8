// Stand-in for the minified CameraX surface output O.r_2 (SurfaceOutputImpl): b is the surface; under
// the lock a, g and f are the executor and listener told when it asks to close, i whether it asked.
package O

import android.view.Surface
import java.util.concurrent.Executor

class r_2(@JvmField val b: Surface) {
    @JvmField
    val a: Any = Any()

    @JvmField
    var g: Executor? = null

    @JvmField
    var f: Runnable? = null

    @JvmField
    var i: Boolean = false

    /** Asks to close: the listener runs on its executor, once both are set. */
    fun b() {
        val executor: Executor?
        val listener: Runnable?
        synchronized(a) {
            i = true
            executor = g
            listener = f
        }
        if (executor != null && listener != null) {
            executor.execute(listener)
        }
    }
}
