package app.reflect;

/**
 * Marks a reflected callable whose receiver is bound in advance, so the caller passes no instance
 * argument.
 */
public interface Caller {
}
