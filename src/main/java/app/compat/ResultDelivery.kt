/*
 * A Runnable that, when run, passes the stored result and flag to the controller's onResult.
 */
package app.compat

import androidx.media3.session.SessionResult

/**
 * Gives [result] to [controller].
 */
class ResultDelivery(
    private val source: Any?,
    private val result: SessionResult,
    private val flag: Boolean,
    private val controller: ControllerRef
) : Runnable {
    override fun run() {
        controller.onResult(result, flag)
    }
}
