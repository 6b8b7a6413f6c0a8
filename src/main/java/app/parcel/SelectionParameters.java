package app.parcel;

import android.os.Bundle;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Ints;
import java.util.ArrayList;
import java.util.Map;

/**
 * The track selection a controller asks for: the overrides that pick tracks of given groups.
 */
public final class SelectionParameters {
    public final ImmutableMap<QueryRequest, QueryCall> overrides;

    public SelectionParameters(Map<QueryRequest, QueryCall> overrides) {
        this.overrides = ImmutableMap.copyOf(overrides);
    }

    public QueryBuilder buildUpon() {
        return new QueryBuilder(overrides);
    }

    /** The overrides as a list of bundles, each with the group id and the selected tracks. */
    public Bundle toBundle() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (QueryCall override : overrides.values()) {
            Bundle item = new Bundle();
            item.putString("id", override.request.id);
            item.putIntArray("tracks", Ints.toArray(override.trackIndices));
            list.add(item);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("overrides", list);
        return bundle;
    }
}
