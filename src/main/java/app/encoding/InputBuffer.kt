package app.encoding

import android.media.MediaCodec
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One input buffer [index] of an encoder's [codec]. [closed] is set once it is submitted (or
 * canceled); [future] completes when the submission is done.
 */
class InputBuffer(private val codec: MediaCodec, private val index: Int) {
    val closed: AtomicBoolean = AtomicBoolean(false)

    var presentationTimeUs: Long = 0L

    var endOfStream: Boolean = false

    private val submitted: SettableFuture<Void?> = SettableFuture.create()

    val future: ListenableFuture<Void?> get() = submitted

    /** Queues the buffer to the codec with its time and end-of-stream flag; false if already closed. */
    fun submit(): Boolean {
        if (closed.getAndSet(true)) {
            return false
        }
        try {
            val byteBuffer = codec.getInputBuffer(index)
            val offset = byteBuffer?.position() ?: 0
            val size = byteBuffer?.limit() ?: 0
            val flags = if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
            submitted.set(null)
        } catch (e: IllegalStateException) {
            submitted.setException(e)
        }
        return true
    }
}
