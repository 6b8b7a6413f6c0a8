package util;

/**
 * Receives the result of a finished operation; it may throw, and callers pass the failure on.
 */
public interface ResultConsumer {
    void accept(Object result) throws Exception;
}
