package decoder

/**
 * Buffer counts of a decoder: how many output buffers it dropped and how many it rendered.
 */
class Offsets {
    @JvmField
    var droppedBufferCount: Int = 0

    @JvmField
    var renderedBufferCount: Int = 0
}
