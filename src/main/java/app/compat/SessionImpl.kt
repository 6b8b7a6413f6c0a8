package app.compat

import android.os.Handler

/**
 * A media session: its [core] runs on one handler.
 */
class SessionImpl(@JvmField val core: Core) {
    /** The session's thread. */
    class Core(@JvmField val handler: Handler)
}
