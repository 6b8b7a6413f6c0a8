// Stand-in for CameraX's minified androidx.camera.video.internal.encoder.g_2 (EncoderImpl): a is its
// log tag, h its encoder executor, b its lock, r the encoder callbacks and s their executor, t its
// state, l the pending input-buffer completers, m the free input buffers; b(code, message, t) handles
// an encode error: the encoder keeps its cause and moves to ERROR.
package androidx.camera.video.internal.encoder

import encoding.EncoderCallbacks
import encoding.PendingBuffer
import java.util.concurrent.Executor

class g_2(@JvmField val a: String, @JvmField val h: Executor) {
    @JvmField
    val b: Any = Any()

    @JvmField
    var r: EncoderCallbacks? = null

    @JvmField
    var s: Executor? = null

    @JvmField
    var t: State = State.CONFIGURED

    @JvmField
    val l: MutableSet<androidx.concurrent.futures.j_2> = HashSet()

    @JvmField
    val m: ArrayDeque<PendingBuffer> = ArrayDeque()

    /** The last encode error, once one was handled. */
    @JvmField
    var error: Throwable? = null

    /** Moves to ERROR, keeping the cause of error [code] (a new exception with [message] if none). */
    fun b(code: Int, message: String?, t: Throwable?) {
        error = t ?: IllegalStateException("Error $code: $message")
        this.t = State.ERROR
    }

    /** The states of an encoder. */
    enum class State {
        CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
    }
}
