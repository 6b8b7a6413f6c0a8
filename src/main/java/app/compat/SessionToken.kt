package app.compat

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.IInterface

/**
 * Names the media session a controller connects to: a session service ([token] is then the served
 * Media3 token), or a session already connected, known by its [impl] values.
 */
class SessionToken private constructor(
    private val serviceToken: androidx.media3.session.SessionToken?,
    @JvmField val impl: Impl
) {
    constructor(context: Context, serviceComponent: ComponentName) :
        this(androidx.media3.session.SessionToken(context, serviceComponent))

    private constructor(token: androidx.media3.session.SessionToken) : this(
        token,
        Impl(token.uid, token.type, token.sessionVersion, token.interfaceVersion, token.packageName, null, token.extras)
    )

    /**
     * The token of a connected session: [uid] and [packageName] of the session's app, its library
     * and interface versions, its [binder] and [extras].
     */
    constructor(
        uid: Int,
        libraryVersion: Int,
        interfaceVersion: Int,
        packageName: String,
        binder: IInterface?,
        extras: Bundle
    ) : this(
        null,
        Impl(uid, androidx.media3.session.SessionToken.TYPE_SESSION, libraryVersion, interfaceVersion, packageName, binder, extras)
    )

    /** The served Media3 token of a session service; a connected session's token has none. */
    val token: androidx.media3.session.SessionToken
        get() = checkNotNull(serviceToken) { "A connected session's token names no service" }

    /**
     * What the token names: the session's app ([uid], [packageName]), its [type] and versions.
     */
    class Impl(
        @JvmField val uid: Int,
        @JvmField val type: Int,
        @JvmField val libraryVersion: Int,
        @JvmField val interfaceVersion: Int,
        @JvmField val packageName: String,
        @JvmField val binder: IInterface?,
        @JvmField val extras: Bundle
    ) {
        /**
         * Whether the token names a legacy (media-session compat) session or browser service rather
         * than a Media3 session, session service or library service.
         */
        fun isLegacy(): Boolean = type != androidx.media3.session.SessionToken.TYPE_SESSION &&
            type != androidx.media3.session.SessionToken.TYPE_SESSION_SERVICE &&
            type != androidx.media3.session.SessionToken.TYPE_LIBRARY_SERVICE
    }
}
