/*
 * Inclusive character range over CharProgression with step 1, using value equality in which every
 * empty range, where first is after last, equals every other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.chars

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
      if (other is CharRange) {
          if (first.compareTo(last) > 0) {
              if (other.first.compareTo(other.last) > 0) {
                  return true
              }
          }
          return first == other.first && last == other.last
      }
        else return false
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1, matching equals.
        if (first.compareTo(last) > 0) {
            return -1
        }
        // E.g. 'a'..'c' gives 31 * 97 + 99 = 3106.
        return 31 * first.code + last.code
    }

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
