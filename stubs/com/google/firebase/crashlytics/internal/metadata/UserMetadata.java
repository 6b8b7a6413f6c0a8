// Stands in for Firebase Crashlytics' UserMetadata (Crashlytics is not on the class path): c() keeps
// a new session's custom keys and rollouts, here in memory instead of in the session's files.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserMetadata {
    private final Map<String, Map> keysBySession = new HashMap<>();
    private final Map<String, List> rolloutsBySession = new HashMap<>();

    /** Stores [keys] and [rollouts] as the metadata of session [sessionId]. */
    public static void c(UserMetadata metadata, String sessionId, Map keys, List rollouts) {
        synchronized (metadata) {
            metadata.keysBySession.put(sessionId, new HashMap(keys));
            metadata.rolloutsBySession.put(sessionId, rollouts);
        }
    }
}
