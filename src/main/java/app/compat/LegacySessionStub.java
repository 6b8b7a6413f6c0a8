package app.compat;

/**
 * Receives the calls of controllers that know only the legacy session API and runs them on
 * {@link #sessionImpl}.
 */
public final class LegacySessionStub {
    public final SessionConnection sessionImpl;

    public LegacySessionStub(SessionConnection sessionImpl) {
        this.sessionImpl = sessionImpl;
    }
}
