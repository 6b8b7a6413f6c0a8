package app.media2

import android.content.Context
import android.net.ConnectivityManager
import app.util.ValueSupplier
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Watches connectivity before Android 7 through the connectivity broadcast (a
 * [SystemEventReceiver] of kind 0), telling [listener] of each change; [connectivity] gives the
 * ConnectivityManager.
 */
class ModelLoader(
    @JvmField val context: Context,
    @JvmField val connectivity: ValueSupplier,
    @JvmField val listener: ConnectivityListener
) {
    /** Whether the device was connected at the last check. */
    @Volatile
    @JvmField
    var isConnected: Boolean = false

    /** Checks connectivity again and tells [listener] when it changed. */
    @Suppress("DEPRECATION")
    fun refresh() {
        val wasConnected: Boolean = isConnected
        isConnected = try {
            (connectivity.get() as ConnectivityManager).activeNetworkInfo?.isConnected == true
        } catch (e: RuntimeException) {
            true
        }
        if (wasConnected != isConnected) {
            listener.onConnectivityChanged(isConnected)
        }
    }

    companion object {
        /** The one thread that connectivity checks run on. */
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }
}
