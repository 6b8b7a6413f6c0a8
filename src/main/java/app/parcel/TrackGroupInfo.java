package app.parcel;

/**
 * A group of tracks of one {@link #type} that a player has, and which of them are selected.
 */
public final class TrackGroupInfo {
    public final QueryRequest group;
    public final int length;
    public final boolean[] selected;
    public final int type;

    public TrackGroupInfo(QueryRequest group, boolean[] selected, int type) {
        this.group = group;
        this.length = group.length;
        this.selected = selected;
        this.type = type;
    }
}
