// Stands in for the Facebook SDK's ModelManager (not served here): no on-device models are fetched or run.
package com.facebook.appevents.ml;

public final class ModelManager {
    private ModelManager() {}

    /** Enables the address detection model; there is none here. */
    public static void a() {}

    /** Enables the integrity model; there is none here. */
    public static void b() {}

    /** Enables the suggested events model; there is none here. */
    public static void c() {}
}
