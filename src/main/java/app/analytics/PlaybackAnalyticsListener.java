package app.analytics;

/**
 * A listener told of the events of a player, as {@link PlaybackMetricsTracker} is.
 */
public interface PlaybackAnalyticsListener {}
