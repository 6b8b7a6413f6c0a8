// Stand-in for CameraX's minified recorder androidx.camera.video.h_2 (Recorder internals): d is its
// executor, W the last video source state, o the active recording, z the pending stop, X_3 the
// pending source-timeout future, D_3 the video encoder, Y whether the source went inactive mid-recording,
// b0 whether the audio source is silenced; made from a media spec it holds the served Recorder, and g0
// is the default executor. R is the error a stop asked for, A the muxer once one is set up, g(error)
// finalizes the active recording with error.
package androidx.camera.video

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor
import java.util.concurrent.Future

class h_2(@JvmField val d: Executor) {
    /** The served recorder, when made from a media spec. */
    @JvmField
    var recorder: Recorder? = null

    /** A recorder for [spec] (its video spec's quality selector) run on [executor]. */
    constructor(spec: S.f_2, executor: Executor, encoderExecutor: Executor) : this(executor) {
        recorder = Recorder.Builder()
            .setExecutor(executor)
            .setQualitySelector(spec.a.a as QualitySelector)
            .build()
    }

    @JvmField
    var W: VideoOutput.SourceState? = null

    @JvmField
    var o: ActiveRecording? = null

    @JvmField
    var z: Any? = null

    @JvmField
    var Y: Boolean = false

    /** Whether the audio source reported silence. */
    @JvmField
    var b0: Boolean = false

    @JvmField
    var X_3: Future<*>? = null

    @JvmField
    var D_3: Any? = null

    @JvmField
    var R: Int = 0

    @JvmField
    var A: Any? = null

    /** Finalizes the recording in progress, if any, with [error]. */
    fun g(error: Int) {
        val recording = o ?: return
        q(recording, error, null)
    }

    /** Resets the recorder; [restartSource] tells whether the source is started again. */
    fun s(restartSource: Boolean) {
        o = null
        z = null
        Y = false
    }

    /** Finalizes [recording] with [error] (a VideoRecordEvent.Finalize error code) and [cause]. */
    fun q(recording: ActiveRecording, error: Int, cause: Throwable?) {
        recording.p = true
        recording.error = error
        recording.cause = cause
        if (o === recording) {
            o = null
        }
    }

    /** A recording in progress; p is set once it is finalized. */
    class ActiveRecording {
        @JvmField
        var p: Boolean = false

        @JvmField
        var error: Int = 0

        @JvmField
        var cause: Throwable? = null
    }

    companion object {
        /** The executor recorders run on by default. */
        @JvmField
        val g0: Executor = CameraXExecutors.ioExecutor()

        /** Tells the video [encoder] that its source stopped streaming ([encoder] runs its signalSourceStopped step). */
        @JvmStatic
        fun p(encoder: Any?) {
            (encoder as? Runnable)?.run()
        }
    }
}
