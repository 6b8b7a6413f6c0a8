/*
 * Holds a labelled box (edges, size, baseline) with its lists of spans and styles as a text node
 * that can be compared by value and iterated. Equality and hashCode cover all ten fields, and
 * iteration hands off to GroupIterator.
 */
package app.codec

import app.tree.GroupIterator

public class TextSpans(
    val label: String,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val width: Float,
    val height: Float,
    val baseline: Float,
    val spans: List<*>,
    val styles: List<*>,
) : TextNode(), Iterable<TextNode> {

    /**
     * The is check lets a subclass instance compare equal when all fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSpans) return false
        if (label != other.label) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (baseline != other.baseline) return false
        // Spans and styles use List equality, so both lists must match element by element in the
        // same order.
        if (spans != other.spans) return false
        if (styles != other.styles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + baseline.hashCode()
        result = 31 * result + spans.hashCode()
        result = 31 * result + styles.hashCode()
        return result
    }

    /**
     * Each call returns a fresh GroupIterator over this node, so separate loops do not share their
     * position.
     */
    override fun iterator(): Iterator<TextNode> = GroupIterator(this)
}
