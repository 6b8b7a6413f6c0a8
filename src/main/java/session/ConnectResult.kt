package session

import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommands
import com.google.common.collect.ImmutableList

/**
 * A session's answer to a controller that asks to connect: the session and player commands it
 * allows, and its own [customLayout] (null keeps the session's layout).
 */
class ConnectResult(
    @JvmField val sessionCommands: SessionCommands,
    @JvmField val playerCommands: Player.Commands,
    @JvmField val customLayout: ImmutableList<CommandButton>?
)
