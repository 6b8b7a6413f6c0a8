// Stand-in for the minified CameraX holder E.n_2 (the callback side of a processing request): a is the
// output file options (null for an in-memory capture), f the capture request it finishes.
package E

import com.google.common.util.concurrent.ListenableFuture

class n_2(@JvmField val a: Any?, @JvmField val f: Request) {
    /** A capture request: [a] its callbacks, [c] its capture futures, [g] set once it was aborted. */
    class Request(@JvmField val a: f_2, @JvmField val c: Futures) {
        @JvmField
        var g: Boolean = false

        /** Marks the request as finished. */
        fun a() {
            g = true
        }
    }

    /** [b] completes when onImageCaptured() was called. */
    class Futures(@JvmField val b: ListenableFuture<*>)
}
