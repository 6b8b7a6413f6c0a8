// Stands in for the OneSignal SDK's CallbackThreadManager (not on the class path): the thread that
// callbacks run on.
package com.onesignal;

public final class CallbackThreadManager {
    private CallbackThreadManager() {}

    /** Where a callback runs. */
    public enum UseThread {
        MainUI, Background
    }
}
