// Stands in for the Facebook SDK's AnalyticsUserIDStore (not served here): keeps the analytics user id in memory.
package com.facebook.appevents;

public final class AnalyticsUserIDStore {
    private static volatile boolean initialized;

    private AnalyticsUserIDStore() {}

    /** The deferred init task: marks the store as ready. */
    public static void a() {
        initialized = true;
    }
}
