package app.compat;

/**
 * The result of a session command: 0 for success, a negative code (-100: the session is released)
 * otherwise.
 */
public final class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
