// Stand-in for Media3's minified BinarySearchSeeker.TimestampSeeker: searches the input for the
// pack holding a time, and is told when the seek is over.
package extractor

import androidx.media3.extractor.ExtractorInput

interface ResultCallback {
    fun seekNextPackStart(input: ExtractorInput, targetTimeUs: Long): SearchResult

    fun writeEndMarker()
}
