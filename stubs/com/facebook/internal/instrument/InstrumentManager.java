// Stands in for the Facebook SDK's InstrumentManager (not served here): no crash, error or ANR reports
// are collected.
package com.facebook.internal.instrument;

public final class InstrumentManager {
    private InstrumentManager() {}

    /** One report feature switch; no reports are collected here. */
    public static void a(boolean enabled) {}

    /** One report feature switch; no reports are collected here. */
    public static void b(boolean enabled) {}

    /** One report feature switch; no reports are collected here. */
    public static void c(boolean enabled) {}
}
