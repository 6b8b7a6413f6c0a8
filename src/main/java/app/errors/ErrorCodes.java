package app.errors;

/**
 * The error code (PlaybackErrorEvent.ERROR_*) reported for a playback error, and its sub code.
 */
public final class ErrorCodes {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorCodes(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
