package app.compat

import android.content.ComponentName
import android.content.Context

/**
 * Names the media session service a controller connects to; [token] is the served Media3 token.
 */
class SessionToken(context: Context, serviceComponent: ComponentName) {
    @JvmField
    val token: androidx.media3.session.SessionToken =
        androidx.media3.session.SessionToken(context, serviceComponent)

    @JvmField
    val impl: Impl = Impl(token)

    /**
     * What kind of session the token names.
     */
    class Impl(private val token: androidx.media3.session.SessionToken) {
        /**
         * Whether the token names a legacy (media-session compat) session or browser service rather
         * than a Media3 session, session service or library service.
         */
        fun isLegacy(): Boolean = token.type != androidx.media3.session.SessionToken.TYPE_SESSION &&
            token.type != androidx.media3.session.SessionToken.TYPE_SESSION_SERVICE &&
            token.type != androidx.media3.session.SessionToken.TYPE_LIBRARY_SERVICE
    }
}
