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
// Stand-in for CameraX's minified androidx.camera.video.j_2, the VideoCapture use case of a Recorder:
// z its default config, n() tells its output that the source went inactive; j_2(config) builds the
// served VideoCapture from a config.
package androidx.camera.video

import androidx.camera.video.impl.VideoCaptureConfig

class j_2(@JvmField val capture: VideoCapture<Recorder>) {
    fun n() {
        capture.output.onSourceStateChanged(VideoOutput.SourceState.INACTIVE)
    }

    companion object {
        @JvmField
        val z: VideoCaptureConfig<*> = VideoCapture.Defaults().config
    }
}

fun j_2(config: VideoCaptureConfig<Recorder>): VideoCapture<Recorder> = VideoCapture.Builder.fromConfig(config).build()
