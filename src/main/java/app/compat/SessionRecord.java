package app.compat;

import app.parcel.QueryRequest;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.lang.ref.WeakReference;

/**
 * What a controller's connection keeps about its session: the session itself (weakly held) and
 * the track groups of the session mapped to the ids the controller knows them by.
 */
public final class SessionRecord {
    public final WeakReference<SessionConnection> sessionRef;
    public final BiMap<QueryRequest, String> commandMap = HashBiMap.create();

    public SessionRecord(SessionConnection session) {
        this.sessionRef = new WeakReference<>(session);
    }
}
