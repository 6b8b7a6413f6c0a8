/*
 * Collects track overrides keyed by group and makes SelectionParameters from them; build copies
 * the map, so the builder can keep changing afterwards.
 */
package app.parcel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds {@link SelectionParameters}.
 */
public final class QueryBuilder {
    private final Map<QueryRequest, QueryCall> overrides;

    public QueryBuilder(Map<QueryRequest, QueryCall> overrides) {
        // Mutable copy keeping insertion order, so clear and put never touch the map passed in.
        this.overrides = new LinkedHashMap<>(overrides);
    }

    public QueryBuilder clearOverrides() {
        overrides.clear();
        return this;
    }

    /** Adds {@code override}, replacing one for the same group. */
    public QueryBuilder addOverride(QueryCall override) {
        overrides.put(override.request, override);
        return this;
    }

    public SelectionParameters build() {
        return new SelectionParameters(overrides);
    }
}
