package app.media

import android.media.MediaCodecInfo
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

/** What a codec is created and configured with. */
class CodecConfiguration(
    val codecInfo: MediaCodecInfo,
    val mediaFormat: MediaFormat,
    val surface: Surface?,
    val crypto: MediaCrypto?
)
