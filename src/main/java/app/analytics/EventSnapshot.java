package app.analytics;

import app.parcel.ItemTimeline;
import media.playback.PeriodId;

/**
 * Where playback was when an event happened: the timeline, the window index in it, and the period
 * (null when the event is not about one period).
 */
public final class EventSnapshot {
    public final ItemTimeline timeline;
    public final int windowIndex;
    public final PeriodId periodId;

    public EventSnapshot(ItemTimeline timeline, int windowIndex, PeriodId periodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
