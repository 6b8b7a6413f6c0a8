package app.parcel;

import androidx.media3.common.Format;
import java.util.Arrays;

/**
 * A group of tracks of the same content, in {@link #length} formats, named by {@link #id}.
 */
public final class QueryRequest {
    public final String id;
    public final int length;
    public final Format[] formats;

    public QueryRequest(String id, Format... formats) {
        this.id = id;
        this.length = formats.length;
        this.formats = formats;
    }

    /** Groups with the same id and formats are the same group, as overrides are keyed by group. */
    @Override
    public boolean equals(Object other) {
        return other instanceof QueryRequest && id.equals(((QueryRequest) other).id)
                && Arrays.equals(formats, ((QueryRequest) other).formats);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + Arrays.hashCode(formats);
    }
}
