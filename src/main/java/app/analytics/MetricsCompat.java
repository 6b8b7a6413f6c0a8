package app.analytics;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;

/**
 * The platform's media metrics builders (API 31).
 */
public final class MetricsCompat {
    private MetricsCompat() {}

    /** Sets the DRM type (PlaybackMetrics.DRM_TYPE_*) of the playback being reported. */
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static PlaybackErrorEvent.Builder errorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
