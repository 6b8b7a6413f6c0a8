// Stands in for the Facebook SDK's AppEventsLoggerImpl (not served here): no app events are logged.
package com.facebook.appevents;

public final class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    private AppEventsLoggerImpl() {}

    public static final class Companion {
        private Companion() {}

        /** The install-referrer update task; there is no referrer to read here. */
        public void b() {}
    }
}
