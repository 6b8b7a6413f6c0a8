package app.compat;

/**
 * A change that runs on the controller side once it is bound to its session.
 */
public interface ControllerAction {
    void runWithController(BoundServiceHolder holder);
}
