package app.parcel

/**
 * Keeps the device's network type (the codes of Media3's C.NETWORK_TYPE_*).
 */
class NetworkTypeObserver {
    @Volatile
    var networkType: Int = 0
        private set

    companion object {
        /** Sets [observer]'s network type to [networkType]. */
        @JvmStatic
        fun updateNetworkType(networkType: Int, observer: NetworkTypeObserver) {
            observer.networkType = networkType
        }
    }
}
