package app.parcel

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi

/**
 * Reads the display network type once (Android 12+): a 5G (NR) override reports 10 (5G NSA),
 * anything else 5 (4G), to [observer].
 */
@RequiresApi(Build.VERSION_CODES.S)
class NetworkTelephonyCallback(private val observer: NetworkTypeObserver) :
    TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        val overrideType: Int = displayInfo.overrideNetworkType
        val is5gNsa: Boolean = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
            overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
        NetworkTypeObserver.updateNetworkType(if (is5gNsa) 10 else 5, observer)
    }
}
