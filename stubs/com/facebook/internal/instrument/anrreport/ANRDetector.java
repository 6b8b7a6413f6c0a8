// Stands in for the Facebook SDK's ANRDetector (not served here): no ANR reports are collected.
package com.facebook.internal.instrument.anrreport;

public final class ANRDetector {
    private ANRDetector() {}

    /** The periodic ANR check; nothing is reported here. */
    public static void a() {}
}
