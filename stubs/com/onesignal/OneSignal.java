// Stands in for the OneSignal SDK's OneSignal class (not on the class path): the log levels and the
// external-user-id completion handler are used.
package com.onesignal;

public final class OneSignal {
    private OneSignal() {}

    /** Log levels, from quietest to most verbose. */
    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** Told when the external user id has been set or removed. */
    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(org.json.JSONObject results);
    }
}
