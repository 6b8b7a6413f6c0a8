package session

import app.compat.ControllerKey
import app.compat.SessionConnection

/**
 * A session command run for one controller; the result is what the command gives back.
 */
interface ResultListener {
    fun onResolve(arg0: SessionConnection, arg1: ControllerKey, arg2: Int): Any?
}
