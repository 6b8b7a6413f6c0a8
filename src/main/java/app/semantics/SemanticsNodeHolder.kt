package app.semantics

import androidx.compose.ui.semantics.SemanticsNode

/**
 * A semantics node of the current tree, as kept in the map of current nodes.
 */
class SemanticsNodeHolder(@JvmField val node: SemanticsNode)
