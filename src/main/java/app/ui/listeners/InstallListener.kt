/*
 * Reacts to install state updates of an app update: when the download has finished it shows the
 * activity's retry snackbar and then stops the sensor listener, a failed install only stops the
 * sensor listener, and every other status is ignored.
 */
package app.ui.listeners

import com.garreno.app.ui.MainActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallListener(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(installState: InstallState) {
        when {
            installState.installStatus() == InstallStatus.DOWNLOADED -> {
                // An exception from the snackbar is swallowed so the sensor listener is still
                // stopped.
                try {
                    activity.showRetrySnackbar()
                } catch (_: Exception) {
                }
                activity.stopSensorListener()
            }

            installState.installStatus() == InstallStatus.FAILED -> {
                //update failed.
                activity.stopSensorListener()
            }

            else -> {
                //nothing to do for other states
                return
            }
        }
    }
}
