package breaks

import java.text.BreakIterator

/**
 * Character (grapheme) boundaries of a text.
 */
object CharBoundaries {
    /** The first character boundary after [offset], or the text's length. */
    @JvmStatic
    fun following(offset: Int, text: String): Int {
        val iterator: BreakIterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val next: Int = iterator.following(offset)
        return if (next == BreakIterator.DONE) text.length else next
    }

    /** The last character boundary before [offset], or 0. */
    @JvmStatic
    fun preceding(offset: Int, text: String): Int {
        val iterator: BreakIterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        val previous: Int = iterator.preceding(offset)
        return if (previous == BreakIterator.DONE) 0 else previous
    }
}
