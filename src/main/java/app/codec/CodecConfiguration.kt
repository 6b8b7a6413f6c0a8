package app.codec

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

/**
 * What a codec is created and configured with.
 */
class CodecConfiguration(
    @JvmField val codecInfo: MediaCodecInfo,
    @JvmField val format: Format,
    @JvmField val mediaFormat: MediaFormat,
    @JvmField val surface: Surface?,
    @JvmField val crypto: MediaCrypto?
)
