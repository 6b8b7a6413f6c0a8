package app.compat

import android.content.Context
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import androidx.media3.common.Player

/**
 * A controller bound to a session: it keeps the video surface it shows and sends surface changes
 * to the session as numbered requests.
 */
class BoundServiceHolder(
    @JvmField val context: Context,
    /** The binder that names this controller to the session. */
    @JvmField val id: IBinder,
    @JvmField var session: RemoteSession?
) {
    @JvmField
    var surface: Surface? = null

    @JvmField
    var surfaceHolder: SurfaceHolder? = null

    @JvmField
    var textureView: TextureView? = null

    @JvmField
    var surfaceWidth: Int = 0

    @JvmField
    var surfaceHeight: Int = 0

    /** Told when the size of the surface changes. */
    @JvmField
    val listeners: MutableList<Player.Listener> = mutableListOf()

    private var sequence: Int = 0

    /**
     * Sends [call] to the session under the next sequence number; nothing is sent while no session
     * is connected.
     */
    fun notifySurfaceState(call: RemoteCall) {
        val remote = session ?: return
        try {
            call.call(remote, sequence++)
        } catch (e: RemoteException) {
            Log.w("BoundServiceHolder", "Cannot connect to the session, the request is dropped", e)
        }
    }

    /**
     * Stores the new surface size and tells the listeners if it changed.
     */
    fun onSurfaceSizeChanged(width: Int, height: Int) {
        if (surfaceWidth == width && surfaceHeight == height) return
        surfaceWidth = width
        surfaceHeight = height
        listeners.forEach { it.onSurfaceSizeChanged(width, height) }
    }
}
