package app.listeners

/**
 * Receives one result.
 */
fun interface ResultCallback {
    fun deliver(result: Any?)
}
