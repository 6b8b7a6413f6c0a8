package app.compat

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import app.parcel.ItemTimeline
import app.parcel.PendingItem
import app.parcel.SelectionParameters

/**
 * The player of a session as the session's commands see it; each command is passed on to
 * [player].
 */
class SessionState(player: Player) : ForwardingPlayer(player) {

    /**
     * Mutes ([enabled] true) or unmutes the device with the given volume flags ([count]).
     */
    fun setEnabled(count: Int, enabled: Boolean) {
        setDeviceMuted(enabled, count)
    }

    /**
     * Moves the items from [fromIndex] up to [toIndex] (exclusive) so that they start at
     * [newIndex].
     */
    fun moveItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        moveMediaItems(fromIndex, toIndex, newIndex)
    }

    /**
     * Replaces the playlist with [items].
     */
    fun setItems(items: List<MediaItem>) {
        setMediaItems(items)
    }

    /** The item playing now, or null when the playlist is empty. */
    fun getCurrentItem(): PendingItem? = currentMediaItem?.let { PendingItem(it) }

    fun getTimeline(): ItemTimeline = ItemTimeline(currentTimeline)

    fun removeItem(index: Int) {
        removeMediaItem(index)
    }

    /** Replaces the track selection overrides of the player by those of [parameters]. */
    fun setSelectionParameters(parameters: SelectionParameters) {
        val builder = trackSelectionParameters.buildUpon().clearOverrides()
        for (call in parameters.overrides.values) {
            val group = TrackGroup(call.request.id, *call.request.formats)
            builder.addOverride(TrackSelectionOverride(group, call.trackIndices))
        }
        trackSelectionParameters = builder.build()
    }
}
