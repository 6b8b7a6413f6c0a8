package app.formats

import androidx.media3.common.MimeTypes

/**
 * Rules on media formats.
 */
object FormatRules {
    /** True for a video MIME type: the formats whose buffers may be queued synchronously. */
    @JvmStatic
    fun matches(mimeType: String?): Boolean = MimeTypes.isVideo(mimeType)
}
