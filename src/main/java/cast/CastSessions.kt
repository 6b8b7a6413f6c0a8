package cast

import com.google.android.gms.cast.framework.CastContext

/**
 * Cast session steps called from Java.
 */
object CastSessions {
    /** Ends the current Cast session, stopping playback on the device. */
    @JvmStatic
    fun end(castContext: CastContext) {
        castContext.sessionManager.endCurrentSession(true)
    }
}
