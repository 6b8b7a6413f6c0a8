// Stands in for CameraX's shrunk VideoCapture (the video use case of a Recorder): q is the surface
// update in progress, s the source state last sent, F() its output, whose d() sends a new source
// state; n() tells the output that the source went inactive; z is its default config, and j_2(config)
// builds the served VideoCapture from a config; m is the pipeline's deferrable surface, D() clears
// the pipeline.
package androidx.camera.video

import androidx.camera.video.impl.VideoCaptureConfig
import com.google.common.util.concurrent.ListenableFuture

class j_2 private constructor(private val output: VideoOutput, @JvmField val capture: VideoCapture<Recorder>?) {
    constructor(output: VideoOutput) : this(output, null)

    constructor(capture: VideoCapture<Recorder>) : this(capture.output, capture)

    @JvmField
    var q: ListenableFuture<*>? = null

    @JvmField
    var s: VideoOutput.SourceState = VideoOutput.SourceState.INACTIVE

    fun F(): Output = Output(output)

    /** The deferrable surface of the current pipeline, or null when there is none. */
    @JvmField
    var m: androidx.camera.core.impl.F_2? = null

    /** Clears the pipeline: drops its deferrable surface and the surface update in progress. */
    fun D() {
        m = null
        q = null
    }

    fun n() {
        output.onSourceStateChanged(VideoOutput.SourceState.INACTIVE)
    }

    /** The video output. */
    class Output(private val output: VideoOutput) {
        fun d(state: VideoOutput.SourceState) {
            output.onSourceStateChanged(state)
        }
    }

    companion object {
        @JvmField
        val z: VideoCaptureConfig<*> = VideoCapture.Defaults().config
    }
}

fun j_2(config: VideoCaptureConfig<Recorder>): VideoCapture<Recorder> = VideoCapture.Builder.fromConfig(config).build()
