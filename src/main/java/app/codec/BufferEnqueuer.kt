package app.codec

/**
 * Queues filled input buffers to a codec.
 */
interface BufferEnqueuer {
    fun start()

    fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun shutdown()
}
