package app.media2

/**
 * Tells every listener in [holder]'s set of that connectivity changed.
 */
class ConnectivityListener(private val holder: MultiStateHolder) {
    /** Told whether the device is connected. */
    fun interface Listener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    fun onConnectivityChanged(isConnected: Boolean) {
        val listeners: List<Any?> = synchronized(holder) { ArrayList(holder.secondary as Set<*>) }
        for (listener in listeners) {
            (listener as Listener).onConnectivityChanged(isConnected)
        }
    }
}
