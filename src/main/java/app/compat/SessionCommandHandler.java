package app.compat;

import androidx.media3.common.Player;
import app.parcel.ItemTimeline;
import app.parcel.PendingItem;
import app.parcel.TimelineWindow;

/**
 * The state of a session's player as its listeners are told about it.
 */
public final class SessionCommandHandler {
    /** The playback state (Player.STATE_*). */
    public int state;
    /** The repeat mode (Player.REPEAT_MODE_*). */
    public int repeatMode;
    public boolean shuffleMode;
    /** The size of the video surface, in pixels. */
    public int width;
    public int height;
    /** The pair of values reported together by onValuesChanged. */
    public Object first;
    public Object second;
    public float volume;
    public float playbackSpeed;
    public Object info;
    public Object playlist;
    public long timestamp;
    public Object sessionInfo;
    /** The playback position, in milliseconds. */
    public long position;

    /** The playlist and the index of the item playing in it. */
    public ItemTimeline timeline = ItemTimeline.EMPTY;
    public int currentItemIndex;
    /** The positions before and after the last discontinuity. */
    public Player.PositionInfo oldPosition = NO_POSITION;
    public Player.PositionInfo newPosition = NO_POSITION;
    /** The reasons given with the last change of each part (Player.*_REASON_*). */
    public int discontinuityReason;
    public int transitionReason;
    public int timelineChangeReason;
    public int playWhenReadyReason;
    public boolean playWhenReady;

    private static final Player.PositionInfo NO_POSITION =
            new Player.PositionInfo(null, 0, null, null, 0, 0, 0, -1, -1);

    public SessionCommandHandler(int state) {
        this.state = state;
    }

    /** The item playing now, or null when the index is outside the playlist. */
    public PendingItem currentItem() {
        if (currentItemIndex < 0 || currentItemIndex >= timeline.getWindowCount()) {
            return null;
        }
        return timeline.getWindow(currentItemIndex, new TimelineWindow(), 0L).item;
    }
}
