// Stand-in for CameraX's minified video encoder androidx.camera.video.internal.encoder.g_2
// (EncoderImpl): h is its encoder executor; b(error, message, cause) reports an encode error to its
// served EncoderCallback on the callback executor, as the served encoder does.
package androidx.camera.video.internal.encoder

import java.util.concurrent.Executor

class g_2(
    @JvmField val h: Executor,
    private val callback: EncoderCallback,
    private val callbackExecutor: Executor,
) {
    fun b(error: Int, message: String?, cause: Throwable?) {
        callbackExecutor.execute { callback.onEncodeError(EncodeException(error, message, cause)) }
    }
}
