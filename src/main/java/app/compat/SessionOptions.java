package app.compat;

/**
 * The options a session callback is built with (its builders keep only the kind).
 */
public final class SessionOptions {
}
