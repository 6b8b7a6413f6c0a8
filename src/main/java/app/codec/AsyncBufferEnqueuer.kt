/*
 * Moves queueInputBuffer calls off the caller's thread. start starts the thread once and binds a
 * Handler to its looper, each queue call posts one codec call there, and shutdown quits the
 * thread.
 */
package app.codec

import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread

/**
 * Queues input buffers to [codec] from its own [thread].
 */
class AsyncBufferEnqueuer(private val codec: MediaCodec, private val thread: HandlerThread) : BufferEnqueuer {
    private var handler: Handler? = null

    override fun start() {
        if (handler == null) {
            thread.start()
            handler = Handler(thread.looper)
        }
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        // start must come first, because handler is null before it and after shutdown, and this
        // line then throws.
        handler!!.post { codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags) }
    }

    override fun shutdown() {
        if (handler != null) {
            thread.quitSafely()
            handler = null
        }
    }
}
