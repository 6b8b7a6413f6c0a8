package cast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext

/**
 * Questions about the Google Cast session of a [CastContext].
 */
object CastUtils {
    /**
     * True while a cast session is connected or still connecting.
     */
    @JvmStatic
    fun isCasting(castContext: CastContext): Boolean {
        val session = castContext.sessionManager.currentCastSession ?: return false
        return session.isConnected || session.isConnecting
    }

    /**
     * True only once a cast session is connected.
     */
    @JvmStatic
    fun isConnected(castContext: CastContext): Boolean {
        return castContext.sessionManager.currentCastSession?.isConnected == true
    }

    /**
     * An active cast is ended before anything else happens: [endSession] ends it.
     */
    @JvmStatic
    fun handleActiveCast(context: Context, endSession: () -> Unit) {
        endSession()
    }
}
