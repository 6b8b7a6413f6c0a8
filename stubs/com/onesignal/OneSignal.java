// Stands in for the OneSignal SDK's OneSignal class (not on the class path): only the log levels are used.
package com.onesignal;

public final class OneSignal {
    private OneSignal() {}

    /** Log levels, from quietest to most verbose. */
    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }
}
