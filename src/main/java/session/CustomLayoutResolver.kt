package session

import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommands
import com.google.common.collect.ImmutableList

/**
 * Resolves a session's custom layout against the commands the controller may use.
 */
object CustomLayoutResolver {
    /**
     * The buttons of [customLayout] whose session command is in [sessionCommands] or whose player
     * command is in [playerCommands]; the others are left out.
     */
    @JvmStatic
    fun resolve(
        customLayout: List<CommandButton>,
        sessionCommands: SessionCommands,
        playerCommands: Player.Commands
    ): ImmutableList<CommandButton> {
        val builder = ImmutableList.builder<CommandButton>()
        for (button in customLayout) {
            val sessionCommand = button.sessionCommand
            val available = (sessionCommand != null && sessionCommands.contains(sessionCommand)) ||
                (button.playerCommand != Player.COMMAND_INVALID && playerCommands.contains(button.playerCommand))
            if (available) builder.add(button)
        }
        return builder.build()
    }
}
