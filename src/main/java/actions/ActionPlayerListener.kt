package actions

import androidx.media3.common.Player

/**
 * Runs [action] each time playback stops (the user paused, playback stalled or reached the end),
 * so the media service can save how far the lesson was watched.
 */
class ActionPlayerListener(private val action: () -> Any?) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_IS_PLAYING_CHANGED) && !player.isPlaying) {
            action.invoke()
        }
    }
}
