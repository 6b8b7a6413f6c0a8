// Stands in for the Facebook SDK's SuggestedEventsManager (not served here): no suggested events are tracked.
package com.facebook.appevents.suggestedevents;

public final class SuggestedEventsManager {
    private SuggestedEventsManager() {}

    /** The deferred enable task; nothing to enable without the SDK. */
    public static void a() {}
}
