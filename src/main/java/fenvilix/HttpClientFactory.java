/*
 * Produces a media3 DataSource whose request properties hold a single fixed Referer header.
 */
package fenvilix;

import java.util.HashMap;

import kotlin.Pair;

public final class HttpClientFactory implements S2.e_2 {
    @Override
    public final androidx.media3.datasource.DataSource a() {
        h6.c_2 requestProperties = new h6.c_2(7);
        HashMap headers = kotlin.collections.MapsKt.hashMapOf(new Pair<>("Referer", "https://stories.example"));
        // Under the lock on requestProperties, c is set to null and the map in b is emptied before
        // the header map is copied in, so only the Referer entry remains.
        synchronized (requestProperties) {
            requestProperties.c = null;
            ((HashMap) requestProperties.b).clear();
            ((HashMap) requestProperties.b).putAll(headers);
        }
        S2.r_2 dataSource = new S2.r_2(null, 8000, 8000, true, requestProperties);
        dataSource.v();
        return dataSource;
    }
}
