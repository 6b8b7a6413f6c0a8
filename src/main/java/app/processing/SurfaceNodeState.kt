package app.processing

/**
 * The state of a surface processing node: its outputs (a SurfaceProcessorNode.Out) once it is
 * transformed, null before.
 */
class SurfaceNodeState {
    @JvmField
    var outputs: Any? = null
}
