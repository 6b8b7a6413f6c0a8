package app.compat

import android.os.Handler

/**
 * A media session: its [core] runs on one handler; [legacyStub] is its compat (platform) session.
 */
class SessionImpl(@JvmField val core: Core, @JvmField val legacyStub: LegacyStub) {
    /** The session's thread. */
    class Core(@JvmField val handler: Handler)

    /** The compat side of the session. */
    class LegacyStub(@JvmField val sessionCompat: SessionCompat)

    /** The compat session; [impl] is its controller implementation ([androidx.media3.session.legacy.c_2]). */
    class SessionCompat(@JvmField val impl: Any?)
}
