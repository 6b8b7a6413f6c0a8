package app.media

import android.media.MediaCodecInfo

/** The device's list of media codecs and what they support. */
interface CodecCatalog {
    /** The codec at [index] of the list. */
    fun getCodec(index: Int): MediaCodecInfo

    /** Whether codec [name] supports secure playback of [mime]. */
    fun isSecurePlaybackSupported(name: String?, mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    /** Whether codec [name] supports the format its [capabilities] describe. */
    fun isFormatSupported(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    /** Whether secure codecs are listed explicitly. */
    fun isExplicit(): Boolean
}
