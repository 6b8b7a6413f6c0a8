package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.media2.ConnectivityListener
import app.util.ValueSupplier

/**
 * Watches the default network through a network callback (Android 7+), telling [listener] of
 * each change; [connectivity] gives the ConnectivityManager.
 */
class NetworkCallbackMonitor(
    private val connectivity: ValueSupplier,
    private val listener: ConnectivityListener
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        listener.onConnectivityChanged(true)
    }

    override fun onLost(network: Network) {
        listener.onConnectivityChanged(false)
    }
}
