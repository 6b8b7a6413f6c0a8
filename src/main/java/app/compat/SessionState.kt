package app.compat

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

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
}
