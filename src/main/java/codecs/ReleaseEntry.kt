package codecs

import android.media.MediaCodec

/**
 * A codec waiting to be released.
 */
class ReleaseEntry(@JvmField val item: MediaCodec)
