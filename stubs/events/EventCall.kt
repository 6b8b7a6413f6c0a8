// Stand-in for an R8-merged Media3 analytics event: kind 11 tells a listener that the audio decoder
// named by value was released.
package events

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

class EventCall(
    private val eventTime: AnalyticsListener.EventTime,
    private val value: Any?,
    private val kind: Int
) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        if (kind == 11) {
            listener.onAudioDecoderReleased(eventTime, value as String)
        }
    }
}
