// Stands in for CameraX's shrunk VideoCapture: q is the surface update in progress, s the source
// state last sent, F() its output, whose d() sends a new source state.
package androidx.camera.video

import com.google.common.util.concurrent.ListenableFuture

class j_2(private val output: VideoOutput) {
    @JvmField
    var q: ListenableFuture<*>? = null

    @JvmField
    var s: VideoOutput.SourceState = VideoOutput.SourceState.INACTIVE

    fun F(): Output = Output(output)

    /** The video output. */
    class Output(private val output: VideoOutput) {
        fun d(state: VideoOutput.SourceState) {
            output.onSourceStateChanged(state)
        }
    }
}
