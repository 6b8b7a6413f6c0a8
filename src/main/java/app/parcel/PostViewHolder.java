package app.parcel;

import android.util.SparseBooleanArray;

/**
 * The player events that happened together: {@link #flags} holds each event id that occurred.
 */
public final class PostViewHolder {
    public final SparseBooleanArray flags;

    public PostViewHolder(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /** The id of the {@code index}-th event. */
    public int eventAt(int index) {
        return flags.keyAt(index);
    }
}
