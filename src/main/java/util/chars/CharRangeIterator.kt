/*
 * Yields chars from start toward last by step, stopping once last itself has been returned.
 */
package util.chars

class CharRangeIterator(start: Char, private val last: Char, private val step: Int) : CharIterator() {

    private var next = if (step > 0) if (start.compareTo(last) <= 0) start.code else last.code
        else if (start.compareTo(last) >= 0) start.code else last.code
    /**
     * False when start lies past last for the step's direction, e.g. 'c' to 'a' with step 1.
     */
    private var more = if (step > 0) start.compareTo(last) <= 0 else start.compareTo(last) >= 0


    override fun hasNext(): Boolean = more

    override fun nextChar(): Char {
        val value = next
        // Returning last clears more so hasNext turns false; any further call throws
        // NoSuchElementException.
        if (value == last.code) {
            if (!more) throw kotlin.NoSuchElementException()
            more = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
