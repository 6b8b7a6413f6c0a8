// Stands in for the Facebook SDK's AppEventQueue (not served here): no events are queued or sent.
package com.facebook.appevents;

public final class AppEventQueue {
    private AppEventQueue() {}

    /** The flush-and-wait task; there is nothing to flush. */
    public static void e() {}

    /** The persist-to-disk task; there is nothing to persist. */
    public static void f() {}
}
