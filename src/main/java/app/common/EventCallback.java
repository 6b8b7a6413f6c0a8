package app.common;

/**
 * An event told to one listener.
 */
public interface EventCallback {
    void invoke(Object listener);
}
