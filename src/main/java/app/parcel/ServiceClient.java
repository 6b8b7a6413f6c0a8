/*
 * Reads a Media3 player's current state. getTrackInfo snapshots each track group with its formats,
 * selection flags and type. The other getters return the player's playback state, error,
 * play-when-ready flag and suppression reason as they are.
 */
package app.parcel;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import com.google.common.collect.ImmutableList;

/**
 * The player whose playback is reported, read through {@link #player}.
 */
public final class ServiceClient {
    public final Player player;

    public ServiceClient(Player player) {
        this.player = player;
    }

    /** The player's track groups now. */
    public TrackSelectionInfo getTrackInfo() {
        ImmutableList.Builder<TrackGroupInfo> groups = ImmutableList.builder();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // Both arrays are sized to the group's track count; index i of formats and of selected
            // describes the same track.
            Format[] formats = new Format[group.length];
            boolean[] selected = new boolean[group.length];
            for (int i = 0; i < group.length; i++) {
                formats[i] = group.getTrackFormat(i);
                selected[i] = group.isTrackSelected(i);
            }
            // The group id and the formats together make the key, so two groups are equal only
            // when both match.
            QueryRequest request = new QueryRequest(group.getMediaTrackGroup().id, formats);
            groups.add(new TrackGroupInfo(request, selected, group.getType()));
        }
        return new TrackSelectionInfo(groups.build());
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public PlaybackException getPlayerError() {
        return player.getPlayerError();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public int getSuppressionReason() {
        return player.getPlaybackSuppressionReason();
    }
}
