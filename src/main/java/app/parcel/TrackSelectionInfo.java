package app.parcel;

import com.google.common.collect.ImmutableList;

/**
 * The track groups a player has now.
 */
public final class TrackSelectionInfo {
    public final ImmutableList<TrackGroupInfo> groups;

    public TrackSelectionInfo(ImmutableList<TrackGroupInfo> groups) {
        this.groups = groups;
    }

    /** Whether a group of {@code type} (C.TRACK_TYPE_*) has a selected track. */
    public boolean containsType(int type) {
        for (TrackGroupInfo group : groups) {
            if (group.type != type) {
                continue;
            }
            for (boolean selected : group.selected) {
                if (selected) {
                    return true;
                }
            }
        }
        return false;
    }
}
