package textselection

import java.text.BreakIterator

/**
 * Finds the boundary (start and end offsets) of the unit of text around an offset.
 */
fun interface BoundaryFinders {
    fun boundary(text: String, offset: Int): Pair<Int, Int>

    companion object {
        /** The word around the offset. */
        @JvmField
        val DEFAULT: BoundaryFinders = BoundaryFinders { text: String, offset: Int ->
            val iterator: BreakIterator = BreakIterator.getWordInstance()
            iterator.setText(text)
            val at: Int = offset.coerceIn(0, text.length)
            val start: Int = if (iterator.isBoundary(at)) at else iterator.preceding(at)
            val end: Int = iterator.following(at)
            Pair(
                if (start == BreakIterator.DONE) 0 else start,
                if (end == BreakIterator.DONE) text.length else end
            )
        }

        /** The paragraph (text between line breaks) around the offset. */
        @JvmField
        val EXTENDED: BoundaryFinders = BoundaryFinders { text: String, offset: Int ->
            val at: Int = offset.coerceIn(0, text.length)
            val start: Int = text.lastIndexOf('\n', at - 1) + 1
            val newline: Int = text.indexOf('\n', at)
            Pair(start, if (newline < 0) text.length else newline)
        }
    }
}
