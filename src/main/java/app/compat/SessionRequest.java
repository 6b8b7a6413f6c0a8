package app.compat;

/**
 * A request of a controller that is carried out on the session's player.
 */
public interface SessionRequest {
    void applyTo(SessionState sessionState);
}
