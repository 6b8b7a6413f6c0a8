package app.common;

/**
 * Receives one value.
 */
public interface PostClickListener {
    void accept(Object value);
}
