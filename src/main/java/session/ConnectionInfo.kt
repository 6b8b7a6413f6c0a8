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
) {
    /** This connection info as a bundle for a controller of session interface [interfaceVersion]. */
    fun toBundle(interfaceVersion: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("libraryVersion", libraryVersion)
        bundle.putInt("sessionInterfaceVersion", sessionInterfaceVersion)
        bundle.putBinder("sessionBinder", sessionBinder.asBinder())
        bundle.putParcelable("sessionActivity", sessionActivity)
        bundle.putParcelableArrayList("customLayout", customLayout.mapTo(ArrayList<Bundle>()) { it.toBundle() })
        bundle.putBundle("sessionCommands", sessionCommands.toBundle())
        bundle.putBundle("playerCommandsFromSession", playerCommandsFromSession.toBundle())
        bundle.putBundle("playerCommandsFromPlayer", playerCommandsFromPlayer.toBundle())
        bundle.putBundle("tokenExtras", tokenExtras)
        bundle.putBundle("sessionExtras", sessionExtras)
        bundle.putBundle("positionInfo", playerInfo.positionState.positionInfo.toBundle(interfaceVersion))
        bundle.putLong("eventTimeMs", playerInfo.positionState.eventTimeMs)
        return bundle
    }

    companion object {
        /** The key of the [StateBinder] that hands an in-process controller this info itself. */
        const val BINDER_KEY: String = "in_process_binder"
    }
}
