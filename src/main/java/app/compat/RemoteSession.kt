package app.compat

import android.os.IBinder
import android.os.RemoteException
import android.view.Surface

/**
 * The session side of a controller's connection, reached across processes.
 */
interface RemoteSession {
    /**
     * Sets the surface the session's player renders video to, or clears it with null.
     */
    @Throws(RemoteException::class)
    fun setSurface(controller: IBinder, sequence: Int, surface: Surface?)
}
