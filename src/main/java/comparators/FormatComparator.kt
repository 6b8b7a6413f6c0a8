package comparators

import androidx.media3.common.Format

/**
 * Orders video formats for the quality picker. Kind 2: highest resolution first, then highest
 * bitrate.
 */
class FormatComparator(val kind: Int) : Comparator<Format> {
    override fun compare(a: Format, b: Format): Int {
        val byHeight = b.height.compareTo(a.height)
        return if (byHeight != 0) byHeight else b.bitrate.compareTo(a.bitrate)
    }
}
