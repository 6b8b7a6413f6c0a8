package cast

import android.content.Context
import com.garreno.app.R
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Cast session checks used by the screens.
 */
object CastUtils {

    /** True while a Cast session is connected. */
    @JvmStatic
    fun isConnected(castContext: CastContext): Boolean =
        castContext.sessionManager.currentCastSession?.isConnected == true

    /** True while a connected session is playing or holding media on the device. */
    @JvmStatic
    fun isCasting(castContext: CastContext): Boolean {
        val client = castContext.sessionManager.currentCastSession?.remoteMediaClient ?: return false
        return isConnected(castContext) && client.hasMediaSession()
    }

    /**
     * Asks whether to stop the cast that is running; stop runs only when the user confirms.
     */
    @JvmStatic
    fun handleActiveCast(context: Context, stop: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.cast_active_title))
            .setMessage(context.getString(R.string.cast_active_message))
            .setPositiveButton(context.getString(R.string.cast_active_stop)) { _, _ -> stop() }
            .setNegativeButton(context.getString(R.string.cast_active_cancel), null)
            .show()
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
