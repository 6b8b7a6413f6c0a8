package analytics

import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * The analytics event of a renderer's new input [format] at [eventTime]: kind 6 is the video
 * renderer's, any other kind the audio renderer's.
 */
class FormatEvent(
    private val eventTime: AnalyticsListener.EventTime,
    private val format: Format?,
    private val evaluation: DecoderReuseEvaluation?,
    private val kind: Int,
) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        if (kind == 6) {
            listener.onVideoInputFormatChanged(eventTime, format!!, evaluation)
        } else {
            listener.onAudioInputFormatChanged(eventTime, format!!, evaluation)
        }
    }
}
