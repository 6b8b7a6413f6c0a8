// Stands in for the Facebook SDK's FacebookSdk (not served here): Graph requests are built but not sent,
// and the feature switches of its start start nothing.
package com.facebook;

import org.json.JSONObject;

public final class FacebookSdk {
    private FacebookSdk() {}

    /** Builds a POST request to graphPath with graphObject as its body. */
    public static GraphRequest e(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject, "POST", callback);
    }

    /** One feature switch of the SDK's start; it starts nothing here. */
    public static void b(boolean enabled) {}

    /** One feature switch of the SDK's start; it starts nothing here. */
    public static void c(boolean enabled) {}

    /** One feature switch of the SDK's start; it starts nothing here. */
    public static void f(boolean enabled) {}

    /** One feature switch of the SDK's start; it starts nothing here. */
    public static void g(boolean enabled) {}

    /** One feature switch of the SDK's start; it starts nothing here. */
    public static void h(boolean enabled) {}

    /** Builds the POST requests the SDK sends. */
    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, GraphRequest.Callback callback);
    }
}
