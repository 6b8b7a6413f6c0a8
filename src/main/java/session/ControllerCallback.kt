package session

import app.compat.BoundServiceHolder

/**
 * Work run on a controller bound to a session, e.g. accepting the connection result.
 */
interface ControllerCallback {
    fun onBound(arg0: BoundServiceHolder)
}
