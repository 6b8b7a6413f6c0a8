package app.compat;

/**
 * A command of the legacy session that runs for the controller that sent it.
 */
public interface SessionAction {
    void runForController(ControllerKey controller);
}
