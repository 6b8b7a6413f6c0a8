package session

import android.os.SystemClock
import androidx.media3.common.Player

/**
 * The player a session runs, as the session reads it for its controllers.
 */
class PlayerAdapter(@JvmField val player: Player) {
    /** The player's position now. */
    fun getState(): PositionState = PositionState(
        Player.PositionInfo(
            null,
            player.currentMediaItemIndex,
            player.currentMediaItem,
            null,
            player.currentPeriodIndex,
            player.currentPosition,
            player.contentPosition,
            player.currentAdGroupIndex,
            player.currentAdIndexInAdGroup
        ),
        SystemClock.elapsedRealtime()
    )

    /** The commands the player offers. */
    fun getCommands(): Player.Commands = player.availableCommands
}
