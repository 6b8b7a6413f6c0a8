package app.compat

import com.google.common.collect.ImmutableList

/**
 * The session side that runs commands for its connected controllers.
 */
interface SessionConnection {
    /**
     * Hands [items] to the session's player for [controller]; the result is what the command
     * gives back.
     */
    fun flushToTarget(controller: ControllerKey, items: ImmutableList<*>): Any?
}
