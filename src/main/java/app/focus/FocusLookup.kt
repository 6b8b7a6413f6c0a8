package app.focus

import androidx.compose.ui.focus.f_2
import app.collection.FlatHashMap

/**
 * Finds the focus manager that a focus node belongs to.
 */
object FocusLookup {
    /** A focus manager: [states] holds each node's pending focus state. */
    class Manager(@JvmField val states: FlatHashMap)

    @JvmStatic
    fun managerOf(node: f_2): Manager =
        node.manager ?: throw IllegalStateException("focus node is not attached to a focus manager")
}
