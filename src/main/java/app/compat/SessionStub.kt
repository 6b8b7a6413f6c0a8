package app.compat

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import model.Registry
import session.ControllerRecord
import session.PlayerSnapshot
import session.PositionState

/**
 * A session's binder as its controllers reach it: the controllers connected, and those whose
 * connection request is still being handled.
 */
class SessionStub : Binder(), IInterface {
    @JvmField
    val connectedControllers: Registry = Registry()

    @JvmField
    val pendingControllers: MutableSet<ControllerRecord> = HashSet()

    /** The player state sent to a controller, from the player's [state]. */
    fun toPlayerSnapshot(state: PositionState): PlayerSnapshot = PlayerSnapshot(state)

    override fun asBinder(): IBinder = this
}
