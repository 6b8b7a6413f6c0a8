// Stand-in for the minified CameraX holder E.f_2 (the callbacks of one capture request): b is the
// executor the callbacks run on, c the single callback.
package E

import androidx.camera.core.ImageCaptureException
import java.util.concurrent.Executor

class f_2(@JvmField val b: Executor, @JvmField var c: Callback?) {
    /** The capture callback: a() on failure, b() with the captured image, c() with the saved results. */
    interface Callback {
        fun a(exception: ImageCaptureException)

        fun b(image: h6.a_2)

        fun c(results: D.D_2)
    }
}
