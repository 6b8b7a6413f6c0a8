// Stands in for the Facebook SDK's UserDataStore (not served here): user data is kept in memory only.
package com.facebook.appevents;

public final class UserDataStore {
    private static volatile boolean initialized;

    private UserDataStore() {}

    /** The deferred init task: marks the store as ready. */
    public static void c() {
        initialized = true;
    }
}
