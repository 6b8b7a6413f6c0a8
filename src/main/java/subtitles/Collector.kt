package subtitles

import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput

/**
 * Collects the encoded subtitle samples of a file and writes them to [output] from [seekTimeUs] on.
 */
class Collector(@JvmField val output: TrackOutput) {
    /** Every sample parsed so far, in order. */
    @JvmField
    val samples: MutableList<Frame> = ArrayList()

    /** Samples before this time are kept but not written; C.TIME_UNSET writes every sample. */
    @JvmField
    var seekTimeUs: Long = C.TIME_UNSET

    /**
     * Writes [frame] to [output] as one key-frame sample.
     */
    fun writeToOutput(frame: Frame) {
        val size: Int = frame.data.size
        output.sampleData(ParsableByteArray(frame.data), size)
        output.sampleMetadata(frame.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null)
    }
}
