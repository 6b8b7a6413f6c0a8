package app.compat

import android.os.RemoteException

/**
 * One request a controller sends to its session, numbered by its sequence. A request implements
 * [call] when it needs only the [RemoteSession] side, or [callRemote] when it needs the session's
 * full [SessionBinder]; each form hands on to the other.
 */
interface RemoteCall {
    @Throws(RemoteException::class)
    fun call(remoteSession: RemoteSession, sequence: Int) {
        callRemote(remoteSession as SessionBinder, sequence)
    }

    @Throws(RemoteException::class)
    fun callRemote(binder: SessionBinder, sequence: Int) {
        call(binder, sequence)
    }
}
