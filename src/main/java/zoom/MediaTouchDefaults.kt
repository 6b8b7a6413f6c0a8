package zoom

import gestures.MediaTouchConfig

/** The pinch zoom settings of the feed's images. */
object MediaTouchDefaults {
    val defaultConfig: MediaTouchConfig = MediaTouchConfig(4f, 200L)
}
