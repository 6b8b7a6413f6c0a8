package app.handles

/**
 * A processor with pending work; [dispatch] hands that work to it.
 */
interface ProcessorHandle {
    fun dispatch()
}
