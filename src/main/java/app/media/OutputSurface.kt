package app.media

/**
 * A surface handed to a processor as output; closing it releases the surface.
 */
interface OutputSurface {
    fun close()
}
