package app.monitor

/**
 * Reads a device state again when a broadcast says it changed.
 */
fun interface StateMonitor {
    fun refresh()
}
