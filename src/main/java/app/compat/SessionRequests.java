package app.compat;

/**
 * Carries out controller requests on the session's player.
 */
public final class SessionRequests {
    private SessionRequests() {
    }

    public static void apply(SessionState sessionState, SessionRequest sessionRequest) {
        sessionRequest.applyTo(sessionState);
    }
}
