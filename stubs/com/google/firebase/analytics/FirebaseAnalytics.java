// Stands in for firebase-analytics' FirebaseAnalytics: the real client needs a configured FirebaseApp
// and Google Play services, and can't start under Robolectric. Events are kept here, in the order
// they were logged, and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** One shared instance for the process, as with the real client. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event with a copy of its parameters. */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new Pair<>(name, copy));
        }
        Log.i(TAG, "Logging event: name=" + name + ", params=" + copy);
    }

    /** The events logged so far, oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static class Event {
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";
    }
}
