package source

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

/**
 * Told of a media source's load event for the period [mediaPeriodId] of window [windowIndex].
 */
fun interface EventListener {
    fun onEvent(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadData: MediaLoadData)
}
