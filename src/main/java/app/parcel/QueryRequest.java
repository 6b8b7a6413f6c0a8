package app.parcel;

import androidx.media3.common.Format;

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
}
