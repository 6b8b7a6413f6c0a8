package app.util;

/**
 * An event delivered to one listener at a time.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
