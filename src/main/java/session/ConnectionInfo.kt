package session

import android.app.PendingIntent
import android.os.Bundle
import android.os.IInterface
import androidx.media3.common.Player
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommands
import com.google.common.collect.ImmutableList

/**
 * What a session sends a controller that it accepts: its versions, binder, commands, layout,
 * extras and player state.
 */
class ConnectionInfo(
    @JvmField val libraryVersion: Int,
    @JvmField val sessionInterfaceVersion: Int,
    @JvmField val sessionBinder: IInterface,
    @JvmField val sessionActivity: PendingIntent?,
    @JvmField val customLayout: ImmutableList<CommandButton>,
    @JvmField val sessionCommands: SessionCommands,
    @JvmField val playerCommandsFromSession: Player.Commands,
    @JvmField val playerCommandsFromPlayer: Player.Commands,
    @JvmField val tokenExtras: Bundle,
    @JvmField val sessionExtras: Bundle,
    @JvmField val playerInfo: PlayerSnapshot
)
