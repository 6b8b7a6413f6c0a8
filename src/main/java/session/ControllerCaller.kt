package session

import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException

/**
 * A controller as its session reaches it: told when a connection request is accepted or refused.
 */
interface ControllerCaller : IInterface {
    /** The session accepted the controller; [connectionInfo] holds what the session sends it. */
    @Throws(RemoteException::class)
    fun onConnected(sequence: Int, connectionInfo: Bundle)

    /** The session refused or dropped the controller. */
    @Throws(RemoteException::class)
    fun onDisconnected(sequence: Int)
}
