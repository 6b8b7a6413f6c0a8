package app.session

import androidx.camera.core.SurfaceRequest

/**
 * A preview's [request] for a surface to draw into.
 */
class SurfaceHandle(@JvmField val request: SurfaceRequest)
