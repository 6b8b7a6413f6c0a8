package session

import android.app.PendingIntent
import android.os.RemoteException

/**
 * The controller side of a session connection, told what changed in the session.
 */
interface SessionBinderStub {
    /**
     * The activity the session opens changed to [intent] (null when none); [sequence] numbers the
     * message.
     */
    @Throws(RemoteException::class)
    fun onSessionActivityChanged(sequence: Int, intent: PendingIntent?)
}
