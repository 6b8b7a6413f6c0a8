package app.compat;

/**
 * The state of a session's player as its listeners are told about it.
 */
public final class SessionCommandHandler {
    /** The playback state (Player.STATE_*). */
    public int state;

    public SessionCommandHandler(int state) {
        this.state = state;
    }
}
