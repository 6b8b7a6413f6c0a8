// Stand-in for Media3's shrunk ExoPlayerImpl: the pending acknowledgements and discontinuity of
// playback info updates, the current playback info, the masking window position, the playlist's
// source holders and its analytics collector.
package player

import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

class PlayerImpl(@JvmField var playbackInfo: PlaybackState, @JvmField val analytics: Analytics) {
    @JvmField
    var pendingOperationAcks: Int = 0

    @JvmField
    var pendingDiscontinuity: Boolean = false

    @JvmField
    var pendingDiscontinuityReason: Int = 0

    @JvmField
    var maskingWindowIndex: Int = -1

    @JvmField
    var maskingWindowPositionMs: Long = 0L

    @JvmField
    val mediaSourceHolders: MutableList<SourceHolderSnapshot> = ArrayList()

    /** A period reused for look-ups. */
    @JvmField
    val period: Timeline.Period = Timeline.Period()

    /** Takes [playbackInfo] as the player's playback info. */
    @Suppress("UNUSED_PARAMETER")
    fun updatePlaybackInfo(
        playbackInfo: PlaybackState,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        mediaItemTransitionReason: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        this.playbackInfo = playbackInfo
    }

    /** The player's analytics: hands on to the served collector. */
    class Analytics(clock: Clock) {
        @JvmField
        val collector: Collector = Collector(clock)

        fun currentEventTime(): AnalyticsListener.EventTime = collector.currentEventTime()

        fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
            collector.send(eventTime, eventFlag, event)
        }
    }

    /** The served collector, with its event time and sending open to [Analytics]. */
    class Collector(clock: Clock) : DefaultAnalyticsCollector(clock) {
        fun currentEventTime(): AnalyticsListener.EventTime = generateCurrentPlayerMediaPeriodEventTime()

        fun send(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
            sendEvent(eventTime, eventFlag, event)
        }
    }
}
