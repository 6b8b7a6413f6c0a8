// Stand-in for CameraX's minified capture task: the picture request it runs and the completion
// marked done when its capture is submitted or failed.
package capture

import java.util.concurrent.CountDownLatch

class CaptureTask(@JvmField val request: PictureRequest, @JvmField val completion: Completion) {

    /** The request of a picture; callbacks are its CaptureCallbacks. */
    class PictureRequest(@JvmField val callbacks: Any?)

    /** Counts down once when the capture is done. */
    class Completion {
        private val latch: CountDownLatch = CountDownLatch(1)

        fun markDone() {
            latch.countDown()
        }

        fun isDone(): Boolean = latch.count == 0L
    }
}
