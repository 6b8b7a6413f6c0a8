package app.text

/**
 * The raw start and end handle offsets of a selection in one text.
 */
open class SelectionSpan(@JvmField val start: Int, @JvmField val end: Int) {
    override fun toString(): String = "SelectionSpan(start=$start, end=$end)"
}
