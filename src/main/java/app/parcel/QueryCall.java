package app.parcel;

import java.util.List;

/**
 * An override that selects the tracks at {@link #trackIndices} of the group {@link #request}.
 */
public final class QueryCall {
    public final QueryRequest request;
    public final List<Integer> trackIndices;

    public QueryCall(QueryRequest request, List<Integer> trackIndices) {
        this.request = request;
        this.trackIndices = trackIndices;
    }
}
