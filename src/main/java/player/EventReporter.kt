package player

import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

/**
 * A player's analytics collector, with the current event time and the send step open to the
 * forwarders that report renderer events.
 */
class EventReporter(clock: Clock) : DefaultAnalyticsCollector(clock) {
    /** The event time of the player's current media period. */
    fun currentStamp(): AnalyticsListener.EventTime = generateCurrentPlayerMediaPeriodEventTime()

    /** Sends [event] to the analytics listeners as the event [eventFlag] at [stamp]. */
    fun report(stamp: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>) {
        sendEvent(stamp, eventFlag, event)
    }
}
