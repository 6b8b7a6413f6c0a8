package app.parcel;

import androidx.media3.common.Timeline;

/**
 * The playlist of a player, as windows (one per item) split into periods.
 */
public final class ItemTimeline {
    public static final ItemTimeline EMPTY = new ItemTimeline(Timeline.EMPTY);

    public final Timeline timeline;

    public ItemTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    /** Fills {@code window} with the window at {@code index} and returns it. */
    public TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        timeline.getWindow(index, window.window, defaultPositionProjectionUs);
        window.item = new PendingItem(window.window.mediaItem);
        return window;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemTimeline && timeline.equals(((ItemTimeline) o).timeline);
    }

    @Override
    public int hashCode() {
        return timeline.hashCode();
    }
}
