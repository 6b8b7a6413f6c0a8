package app.analytics;

import android.media.metrics.PlaybackStateEvent;

/**
 * The platform's playback state event builder (API 31).
 */
public final class StateEventCompat {
    private StateEventCompat() {}

    public static PlaybackStateEvent.Builder stateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
