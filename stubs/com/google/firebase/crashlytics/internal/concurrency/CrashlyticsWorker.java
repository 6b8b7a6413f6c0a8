// Stands in for Firebase Crashlytics' CrashlyticsWorker (Crashlytics is not on the class path): no crash reports are kept.
package com.google.firebase.crashlytics.internal.concurrency;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {}

    /** The empty task a worker queues to wait for earlier tasks; it does nothing by design. */
    public static void c() {}
}
