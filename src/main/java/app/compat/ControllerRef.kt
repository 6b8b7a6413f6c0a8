package app.compat

import androidx.media3.session.SessionResult

/**
 * A controller that waits for the result of a session command.
 */
fun interface ControllerRef {
    fun onResult(result: SessionResult, flag: Boolean)
}
