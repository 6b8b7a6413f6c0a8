package app.parcel;

import androidx.media3.common.Timeline;

/**
 * One window of an {@link ItemTimeline} and the item it plays.
 */
public final class TimelineWindow {
    public final Timeline.Window window = new Timeline.Window();
    public PendingItem item;
}
