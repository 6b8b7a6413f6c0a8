package session

import android.os.Binder

/**
 * Carries a session's [connectionInfo] to a controller in the same process.
 */
class StateBinder(@JvmField val connectionInfo: ConnectionInfo) : Binder()
