package app.semantics

import androidx.compose.ui.contentcapture.a_2
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

/**
 * A snapshot of one semantics node: its [config] and the ids of its children that were in the
 * current node map when it was taken, so the next pass can tell what changed.
 */
class SemanticsEntry(node: SemanticsNode, currentNodes: a_2.NodeMap) {
    @JvmField
    val config: SemanticsConfiguration = node.config

    @JvmField
    val childIds: Set<Int> = node.children.map { it.id }.filter { currentNodes.get(it) != null }.toSet()
}
