package app.media

/**
 * An output edge of a surface processor; [disconnect] detaches it from its surface and [closed]
 * tells that it takes no more frames.
 */
interface ProcessorOutput {
    var closed: Boolean

    fun disconnect()
}
