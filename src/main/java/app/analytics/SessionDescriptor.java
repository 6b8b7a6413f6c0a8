package app.analytics;

import androidx.media3.common.Timeline;
import app.parcel.ItemTimeline;

/**
 * A playback session: the playback of the window at {@link #windowIndex}, played under the window
 * sequence number {@link #windowSequenceNumber} (-1 while not known).
 */
public final class SessionDescriptor {
    public final String id;
    public int windowIndex;
    public long windowSequenceNumber;
    /** Set once the session was reported as created. */
    public boolean created;

    public SessionDescriptor(String id, int windowIndex, long windowSequenceNumber) {
        this.id = id;
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Whether an event in the window {@code windowIndex} and period {@code periodId} is of this
     * session; a session still without a window sequence number takes the event's one when the
     * window matches.
     */
    public boolean belongsTo(int windowIndex, media.playback.PeriodId periodId) {
        if (periodId == null) {
            return windowIndex == this.windowIndex;
        }
        if (windowSequenceNumber == -1) {
            if (windowIndex != this.windowIndex) {
                return false;
            }
            windowSequenceNumber = periodId.windowSequenceNumber;
            return true;
        }
        return periodId.windowSequenceNumber == windowSequenceNumber;
    }

    /**
     * Moves the session to its window in {@code newTimeline}; false when the window is no longer
     * in it.
     */
    public boolean tryResolve(ItemTimeline oldTimeline, ItemTimeline newTimeline) {
        Timeline oldOne = oldTimeline.timeline;
        Timeline newOne = newTimeline.timeline;
        if (windowIndex >= oldOne.getWindowCount()) {
            if (windowIndex >= newOne.getWindowCount()) {
                windowIndex = -1;
            }
            return windowIndex != -1;
        }
        Timeline.Window window = oldOne.getWindow(windowIndex, new Timeline.Window());
        Timeline.Period period = new Timeline.Period();
        for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
            int newPeriodIndex = newOne.getIndexOfPeriod(oldOne.getUidOfPeriod(i));
            if (newPeriodIndex != -1) {
                windowIndex = newOne.getPeriod(newPeriodIndex, period).windowIndex;
                return true;
            }
        }
        windowIndex = -1;
        return false;
    }

    /** Whether playback has moved past this session at {@code eventTime}. */
    public boolean isFinished(EventSnapshot eventTime) {
        if (windowSequenceNumber == -1) {
            return false;
        }
        if (eventTime.periodId == null) {
            return windowIndex != eventTime.windowIndex;
        }
        return eventTime.periodId.windowSequenceNumber > windowSequenceNumber;
    }
}
