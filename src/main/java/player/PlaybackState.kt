// Stand-in for Media3's shrunk PlaybackInfo: the timeline, the playing period, the position and the
// start of the last discontinuity.
package player

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId

class PlaybackState(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: MediaPeriodId,
    @JvmField val positionUs: Long,
    @JvmField val discontinuityStartUs: Long
)
