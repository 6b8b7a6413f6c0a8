// Stands in for the Facebook SDK's ActivityLifecycleTracker (not served here): no sessions are reported.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {}

    /** The session-persist task; there is no session to persist. */
    public static void c() {}
}
