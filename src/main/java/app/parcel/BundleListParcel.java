package app.parcel;

import android.os.Bundle;
import java.util.List;

/**
 * A list of bundles sent to a session in one call.
 */
public final class BundleListParcel {
    public final List<Bundle> list;

    public BundleListParcel(List<Bundle> list) {
        this.list = list;
    }
}
