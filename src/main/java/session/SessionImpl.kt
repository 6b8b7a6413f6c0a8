package session

import android.app.PendingIntent
import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommands
import androidx.media3.session.legacy.MediaControllerCompat
import com.google.common.collect.ImmutableList

/**
 * A media session: its [player], the compat session ([legacyStub]) and what it gives connecting
 * controllers.
 */
class SessionImpl(
    @JvmField val player: PlayerAdapter,
    @JvmField val legacyStub: LegacyStub,
    @JvmField val sessionActivity: PendingIntent?,
    @JvmField val sessionExtras: Bundle,
    @JvmField val sessionCommands: SessionCommands
) {
    /** The layout controllers get when their connection result names none. */
    @JvmField
    var customLayout: ImmutableList<CommandButton> = ImmutableList.of()

    @Volatile
    private var released: Boolean = false

    fun isReleased(): Boolean = released

    fun release() {
        released = true
    }

    /** Accepts [controller] with the session's commands and the player's. */
    fun onConnect(controller: ControllerRecord): ConnectResult =
        ConnectResult(sessionCommands, player.getCommands(), null)

    /** The compat side of the session; [session] is its controller. */
    class LegacyStub(@JvmField val session: MediaControllerCompat)
}
