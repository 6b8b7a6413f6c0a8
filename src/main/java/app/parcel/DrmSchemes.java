package app.parcel;

import androidx.media3.common.C;
import java.util.UUID;

/**
 * The ids of the DRM schemes that playback metrics tell apart.
 */
public final class DrmSchemes {
    private DrmSchemes() {}

    public static final UUID WIDEVINE = C.WIDEVINE_UUID;
    public static final UUID PLAYREADY = C.PLAYREADY_UUID;
    public static final UUID CLEARKEY = C.CLEARKEY_UUID;
}
