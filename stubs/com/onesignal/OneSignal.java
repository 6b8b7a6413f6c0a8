// Stands in for the OneSignal SDK's OneSignal class (not on the class path): the log levels and the
// external-user-id completion handler and how the app was entered are used.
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

    /** How the app was entered: from a notification, opened, or closed. */
    public enum AppEntryAction {
        NOTIFICATION_CLICK, APP_OPEN, APP_CLOSE;

        public boolean isNotificationClick() {
            return this == NOTIFICATION_CLICK;
        }

        public boolean isAppOpen() {
            return this == APP_OPEN;
        }

        public boolean isAppClose() {
            return this == APP_CLOSE;
        }
    }
}
