// Stand-in for Media3's shrunk DefaultDrmSessionManager.PreacquiredSessionReference: a session
// reserved from manager for dispatcher, released once released is set.
package drm

import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager

class SessionReservation(
    @JvmField val manager: Manager,
    @JvmField val dispatcher: DrmSessionEventListener.EventDispatcher?
) {
    @JvmField
    var released: Boolean = false

    @JvmField
    var session: DrmSession? = null

    /** The session manager: prepared while prepareCount is not 0, on playbackLooper. */
    class Manager(private val sessionManager: DrmSessionManager) {
        @JvmField
        var prepareCount: Int = 0

        @JvmField
        var playbackLooper: Looper? = null

        @JvmField
        val reservations: MutableSet<SessionReservation> = HashSet()

        /** Acquires a session for [format] from the served manager, on [looper]. */
        @Suppress("UNUSED_PARAMETER")
        fun acquireSession(
            looper: Looper,
            dispatcher: DrmSessionEventListener.EventDispatcher?,
            format: Format,
            shouldReleasePreacquiredSessionsBeforeRetrying: Boolean
        ): DrmSession? {
            playbackLooper = looper
            return sessionManager.acquireSession(dispatcher, format)
        }
    }
}
