// Stands in for the Facebook SDK's ViewOnClickListener (not served here): a() is its click-time
// prediction of a suggested event; with no SDK model, no event is predicted or logged.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class ViewOnClickListener {
    private ViewOnClickListener() {}

    /** Predicts the event of the clicked view [viewData] with [buttonText] at [pathId]; nothing to predict with. */
    public static void a(JSONObject viewData, String buttonText, ViewOnClickListener listener, String pathId) {}
}
