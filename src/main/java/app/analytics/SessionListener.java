package app.analytics;

/**
 * Told when a playback session ends.
 */
public interface SessionListener {
    void onSessionFinished(EventSnapshot eventTime, String sessionId);
}
