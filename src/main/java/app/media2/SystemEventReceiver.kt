/*
 * Reacts to system broadcasts in one of several ways chosen by kind, passing each result to the
 * object in payload, which is cast to the type that kind expects. Most kinds hand off with a
 * single call. Kind 1 derives a network type code from the active connection before reporting it,
 * kind 3 turns the intent into capabilities, kind 4 forwards media-button key events to the
 * platform session, and kind 5 dismisses a dialog when the screen turns off.
 */
package app.media2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.KeyEvent
import app.capabilities.Capabilities
import app.capabilities.CapabilitiesWatcher
import app.compat.SessionImpl
import app.events.EventTrigger
import app.monitor.StateMonitor
import app.parcel.NetworkTelephonyCallback
import app.parcel.NetworkTypeObserver
import androidx.media3.common.util.Util
import app.receivers.IntentDispatcher

/**
 * Broadcast receiver whose reaction is selected by [kind]; [payload] is the object it reports to.
 */
class SystemEventReceiver(@JvmField val payload: Any, @JvmField val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Kind 0 does no work on the receiving thread; it queues a ModelLoaderTask on
            // ModelLoader's shared executor.
            0 -> {
                val signal = payload as ModelLoader
                val task = ModelLoaderTask(signal, 2)
                ModelLoader.executor.execute(task)
            }

            1 -> {
                val connectivityManager = context.getSystemService(
                    Context.CONNECTIVITY_SERVICE,
                ) as ConnectivityManager?
                var networkTypeToReport = 0
                // Maps the active network to a network type code; stays 0 when it cannot be determined.
                run detect@{
                    // A missing service, or a SecurityException while reading the active network,
                    // leaves the code at 0.
                    if (connectivityManager == null) {
                        return@detect
                    }
                    val activeNetwork: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect
                    }
                    // No active network, or one that is not connected, reports 1.
                    if (activeNetwork == null || !activeNetwork.isConnected) {
                        networkTypeToReport = 1
                        return@detect
                    }
                    val type = activeNetwork.type
                    // Types 0, 4 and 5 go on to the subtype switch below. For the other types, 1
                    // reports 2, 6 reports 5, 9 reports 7, and anything else reports 8.
                    if (type != 0 && type != 4 && type != 5) {
                        networkTypeToReport = when (type) {
                            1 -> 2
                            6 -> 5
                            9 -> 7
                            else -> 8
                        }
                        return@detect
                    }
                    val mobileNetworkSubType = activeNetwork.subtype
                    // Subtypes 1 and 2 give 3, the listed group gives 4, 13 gives 5 and 18 gives
                    // 2. Subtype 20 gives 9 on SDK 29 and later but 0 before, and any unlisted
                    // subtype gives 6.
                    networkTypeToReport = when (mobileNetworkSubType) {
                        1, 2 -> 3
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                        13 -> 5
                        18 -> 2
                        20 -> if (Util.SDK_INT >= 29) 9 else 0
                        else -> 6
                    }
                }

                val sdkInt = Util.SDK_INT
                val observer = payload as NetworkTypeObserver
                // Only code 5 on SDK 31 and later goes through a telephony callback that is
                // registered and immediately unregistered. If either call throws a
                // RuntimeException, 5 is reported directly; every other case reports the computed
                // code.
                if (sdkInt >= 31 && networkTypeToReport == 5) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = NetworkTelephonyCallback(observer)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e3: RuntimeException) {
                        NetworkTypeObserver.updateNetworkType(5, observer)
                    }
                } else {
                    NetworkTypeObserver.updateNetworkType(networkTypeToReport, observer)
                }
            }

            2 -> {
                val callback = payload as IntentDispatcher
                callback.dispatch(intent)
            }

            3 -> {
                // The sticky broadcast replayed at registration is ignored, so only later changes
                // reach the watcher.
                if (!isInitialStickyBroadcast) {
                    val receiver = payload as CapabilitiesWatcher
                    receiver.onCapabilitiesChanged(
                        Capabilities.fromIntent(context, intent, receiver.attributes, receiver.routedDevice),
                    )
                }
            }

            4 -> {
                // Only media-button intents that carry a key event extra reach the platform
                // session; any other intent is dropped.
                if (Util.areEqual(intent.action, Intent.ACTION_MEDIA_BUTTON)) {
                    val data: Uri? = intent.data
                    if (Util.areEqual(data, data)) {
                        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                        if (keyEvent != null) {
                            val callback = payload as SessionImpl
                            val platformSession =
                                (callback.legacyStub.sessionCompat.impl as androidx.media3.session.legacy.c_2).a
                            platformSession.dispatchMediaButtonEvent(keyEvent)
                        }
                    }
                }
            }

            5 -> {
                // Only the screen-off action dismisses the dialog.
                if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    val info = payload as androidx.mediarouter.app.MediaRouteChooserDialog
                    info.dismiss()
                }
            }

            6 -> {
                (payload as EventTrigger).fire()
            }

            else -> {
                // Any kind outside 0 to 6 refreshes the StateMonitor.
                val threadEvent = payload as StateMonitor
                threadEvent.refresh()
            }
        }
    }
}
