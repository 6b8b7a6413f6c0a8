package source

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource

/** Told about the loads of a media source. */
interface SourceListener {
    /** [data] was loaded for the period [periodId] of the window [windowIndex]. */
    fun onLoadEvent(windowIndex: Int, periodId: MediaSource.MediaPeriodId?, data: MediaLoadData?)
}
