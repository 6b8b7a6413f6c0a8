package player

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.text.CueGroup

/**
 * A listener of a player's subtitle cues and metadata.
 */
interface ParcelSink {
    /** The cues shown now changed. */
    fun writeSession(cues: CueGroup)

    fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    fun onMetadata(metadata: Metadata)
}
