package app.util;

/**
 * Receives one value.
 */
public interface ValueConsumer {
    void accept(Object obj);
}
