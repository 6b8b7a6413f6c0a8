package com.garreno.persistence.model

/**
 * A network event from the server calls (e.g. status 0 unauthorized, 6 warning) shown once.
 */
data class NetworkEventData(
        val status: Int,
        val message: String?
) {
    private var handled: Boolean = false

    /** The message the first time it is read, null afterwards. */
    val contentIfNotHandled: String?
        get() = if (handled) null else { handled = true; message }
}
