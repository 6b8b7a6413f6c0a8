// Stands in for the OneSignal SDK's static entry points (minified X0_2, not on the class path): logs go to logcat;
// OneSignal can't be reached here, so the external user id is kept locally and no consent is asked.
package com.onesignal;

import android.util.Log;

public final class X0_2 {
    private X0_2() {}

    /** The external user id last set; empty once removed. */
    private static String externalUserId = "";

    /** Whether a prompt for push notifications was asked for. */
    private static boolean pushPromptRequested;

    /** Whether the named method must wait for the user's privacy consent; no consent is required here. */
    public static boolean W(String methodName) {
        return false;
    }

    /** Sets the external user id of this device; an empty id removes it. */
    public static void U(String id) {
        externalUserId = id == null ? "" : id;
    }

    /** Reports the current external user id to the handler, as the server would once it is stored. */
    public static void w(OneSignal.OSExternalUserIdUpdateCompletionHandler handler) {
        org.json.JSONObject results = new org.json.JSONObject();
        try {
            results.put("push", new org.json.JSONObject().put("success", true).put("external_user_id", externalUserId));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.onSuccess(results);
    }

    /** Asks for the push notifications permission; recorded only, no system prompt here. */
    public static void L() {
        pushPromptRequested = true;
        Log.println(Log.INFO, "OneSignal", "promptForPushNotifications");
    }

    /** Logs a message at the given level, with an optional error. */
    public static void b(OneSignal.LOG_LEVEL level, String message, Throwable error) {
        int priority;
        switch (level) {
            case FATAL:
            case ERROR:
                priority = Log.ERROR;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case VERBOSE:
                priority = Log.VERBOSE;
                break;
            default:
                return;
        }
        Log.println(priority, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
