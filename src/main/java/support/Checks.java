/*
 * Null checks: checkNotNull and verify both go through requireNonNull with a fixed message, which
 * throws NullPointerException on null and otherwise returns the value unchanged.
 */
package support;

/**
 * Argument checks that fail fast with a NullPointerException.
 */
public final class Checks {
    private Checks() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        return requireNonNull(value, "Argument must not be null");
    }

    public static void verify(Object value) {
        checkNotNull(value);
    }
}
