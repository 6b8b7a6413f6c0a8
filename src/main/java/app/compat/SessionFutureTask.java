package app.compat;

/**
 * A command of a controller that the session runs; the result is a future of its outcome.
 */
public interface SessionFutureTask {
    Object computeFuture(SessionConnection session, ControllerKey controller, int sequence);
}
