package app.compat;

/**
 * A command of a session run for one controller under a sequence number; returns its result.
 */
public interface SessionCommandTask {
    Object dispatch(SessionConnection sessionConnection, ControllerKey controllerKey, int sequence);
}
