// Stands in for the Facebook SDK's GraphRequest (not served here): a Graph API request that is built
// but never sent.
package com.facebook;

import org.json.JSONObject;

public final class GraphRequest {
    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final String httpMethod;
    public final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, String httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** Told about the response of a request. */
    public interface Callback {
    }
}
