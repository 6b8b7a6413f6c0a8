package app.tree

import app.codec.TextNode
import app.codec.TextSpans

/**
 * Walks the child nodes of a group in order.
 */
class GroupIterator(group: TextSpans) : Iterator<TextNode> {
    private val children: Iterator<*> = group.styles.iterator()

    override fun hasNext(): Boolean = children.hasNext()

    override fun next(): TextNode = children.next() as TextNode
}
