package encoding

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CueEncoder

/**
 * Encodes subtitle cues into bytes, with Media3's [CueEncoder].
 */
object ByteCodec {
    @JvmStatic
    fun encode(cues: List<Cue>, durationUs: Long): ByteArray = CueEncoder().encode(cues, durationUs)
}
