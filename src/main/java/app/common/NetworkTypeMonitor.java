package app.common;

import android.content.Context;
import androidx.media3.common.util.NetworkTypeObserver;

/**
 * The device's network type (C.NETWORK_TYPE_*), kept by Media3's observer of the app.
 */
public final class NetworkTypeMonitor {
    private NetworkTypeMonitor() {}

    public static NetworkTypeObserver getInstance(Context context) {
        return NetworkTypeObserver.getInstance(context);
    }
}
