package app.media

/**
 * A surface that can be marked invalid, so its users ask for a new one.
 */
interface SurfaceHandle {
    fun invalidate()
}
