package session

import android.os.RemoteException

/**
 * A message a session sends to one connected controller under [sequence].
 */
interface CompatCallback {
    @Throws(RemoteException::class)
    fun dispatchIntent(arg0: SessionBinderStub, arg1: Int)
}
