// Stands in for a shrunk Media3 helper sharing this name: kind 23 is the synchronous buffer
// enqueuer, which queues input buffers to the codec on the calling thread.
package androidx.appcompat.view.menu

import android.media.MediaCodec
import app.codec.BufferEnqueuer

class e_2(private val codec: MediaCodec, private val kind: Int) : BufferEnqueuer {
    override fun start() {}

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    override fun shutdown() {}
}
