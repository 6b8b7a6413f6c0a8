package app.compat

import android.os.RemoteException

/**
 * One request a controller sends to its session, numbered by [call]'s sequence.
 */
fun interface RemoteCall {
    @Throws(RemoteException::class)
    fun call(remoteSession: RemoteSession, sequence: Int)
}
