// Stand-in for Media3's minified BinarySearchSeeker.TimestampSearchResult (its constructor is
// private): type -1 overestimated, -2 underestimated, 0 found, -3 none.
package extractor

import androidx.media3.extractor.BinarySearchSeeker

class SearchResult(
    @JvmField val type: Int,
    @JvmField val timestampToUpdate: Long,
    @JvmField val bytePositionToUpdate: Long
) {
    /** The served result of the same kind. */
    fun toTimestampSearchResult(): BinarySearchSeeker.TimestampSearchResult = when (type) {
        -1 -> BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestampToUpdate, bytePositionToUpdate)
        -2 -> BinarySearchSeeker.TimestampSearchResult.underestimatedResult(timestampToUpdate, bytePositionToUpdate)
        0 -> BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bytePositionToUpdate)
        else -> BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    companion object {
        @JvmField
        val NO_RESULT: SearchResult = SearchResult(-3, -9223372036854775807L, -1L)
    }
}
