package app.analytics;

import android.util.SparseArray;

/**
 * The playback position of the last event of each event id.
 */
public final class EventTimeRegistry {
    public final SparseArray<EventSnapshot> eventTimes = new SparseArray<>();
}
