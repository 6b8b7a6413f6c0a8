// Stands in for the OneSignal SDK's static entry points (minified X0_2, not on the class path): logs go to logcat.
package com.onesignal;

import android.util.Log;

public final class X0_2 {
    private X0_2() {}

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
