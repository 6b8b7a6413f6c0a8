package app.metrics;

import android.media.metrics.NetworkEvent;

/**
 * The platform's network event builder (API 31).
 */
public final class NetworkEventCompat {
    private NetworkEventCompat() {}

    public static NetworkEvent.Builder networkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
