package app.processing

/**
 * A request to a surface processing node; [enabled] tells whether the node handles it.
 */
class SurfaceNodeRequest(@JvmField val enabled: Boolean)
