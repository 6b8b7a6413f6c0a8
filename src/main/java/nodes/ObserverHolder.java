package nodes;

/**
 * Holds an observer until it is cleared.
 */
public class ObserverHolder {
    /** The observer, or null once cleared. */
    public Object observer;
}
