/*
 * Handles values observed by the main activity: the kind given at construction says what type the
 * argument is cast to and which reaction runs, covering update info, network events, resource and
 * auth results and app-disabled info. All branches act on the activity's UI, navigation, session
 * manager or update manager, and the callback always returns Unit. A value of the wrong type for
 * the kind fails with ClassCastException.
 */
package app.ui.listeners

import kotlin.Function1 as Callback2

import android.view.WindowManager

import com.garreno.app.R
import com.garreno.app.api.AuthResource.AuthStatus
import com.garreno.app.api.Resource.Status as ResourceStatus
import com.garreno.app.ui.MainActivity
import com.garreno.persistence.model.AppDisabledInfo
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.NetworkEventData
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.onesignal.X0_2

import com.garreno.app.api.AuthResource
import com.garreno.app.api.Resource

import app.context.AppContextProvider

import java.util.ArrayList

import kotlin.Pair

class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : Callback2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
            // A downloaded update only needs the snackbar shown.
            val updateInfo = p1 as AppUpdateInfo
            if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                activity.showRetrySnackbar()
            }
        }
            1 -> {
            val event = p1 as NetworkEventData
            val status = event?.status

            // Only events with status 6 and a non-empty message can show a dialog.
            if (status != null && status == 6) {
                val message = event.message
                if (!message.isNullOrEmpty()) {
                    // contentIfNotHandled must return non-null for the dialog to be built, so a
                    // null result suppresses it.
                    val unHandled = event.contentIfNotHandled
                    unHandled?.let {
                        val strMsg = event.message.toString()
                        val isDialogShowing = activity.controller?.isShowing
                        val isActivityInvalid = activity.isFinishing

                        // A null controller counts as not showing; a showing dialog or a finishing
                        // activity skips the new one, and storing the new dialog in controller
                        // lets the next event see it.
                        if (isDialogShowing != true && !isActivityInvalid) {
                            activity.controller = MaterialAlertDialogBuilder(activity)
                                .setTitle(activity.getString(R.string.warning))
                                .setMessage(strMsg)
                                .setPositiveButton(
                                    activity.getString(R.string.ok),
                                    DialogCancelListener(0)
                                )
                                .show()
                        }

                    }
                }
            }
        }
            2 -> {
            val res = p1 as Resource<*>
            // On success the value stored under viewed_posts is replaced by an empty
            // PostsViewRequest; other statuses do nothing.
            if (res.status == ResourceStatus.SUCCESS)
                activity.viewModel().save(PostsViewRequest(ArrayList()), "viewed_posts")
        }
            3 -> {
            val appDisableInfo = p1 as AppDisabledInfo
            if (appDisableInfo.isDisabled) {
                // Navigating only from another destination keeps repeated disabled values from
                // pushing appUnder again; the message travels in the disabled_msg_arg argument.
                val isOtherDestination = activity.navController.value.currentDestination?.id != R.id.appUnder
                if (isOtherDestination) {
                    activity.navController.value.navigate(R.id.appUnder, AppContextProvider.bundleOf(
                        Pair("disabled_msg_arg", appDisableInfo.disabledMsg)), null, null
                    )
                }
            }
        }
            4 -> {
            val res = p1 as Resource<*>
            when (res.status) {
                ResourceStatus.SUCCESS -> {
                    // The configs are published to configsData and saved to preferences under
                    // configs before being read back through getConfigs().
                    val sessionManager = activity.getSessionManager()
                    sessionManager.configsData.setValue(res.data as Configs?)
                    sessionManager.preferences.save(res.data, "configs")

                    val configs = activity.getSessionManager().getConfigs()
                    configs?.let {
                        //determine if screen recording & screenshots should be allowed or not
                        val preventScreenshot = configs.prevent_screen_recording == true
                        // FLAG_SECURE is set only when prevent_screen_recording is exactly true
                        // and isBrowser() is false; this branch never clears it, so a later false
                        // value leaves the flag on.
                        if (preventScreenshot && !activity.getSessionManager().isBrowser()) {
                            activity.window.setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                            )
                        }
                    }
                }
                else -> {}
            }
        }
            5 -> {
            val authResource = p1 as AuthResource<*>
            when (authResource.status) {
                AuthStatus.NOT_AUTHENTICATED -> {
                    //clear oneSignal external id
                    try {
                        // Exceptions from these calls are caught and ignored.
                        if (!X0_2.W("removeExternalUserId()") && !X0_2.W("removeExternalUserId()")) {
                            X0_2.U("")
                        }
                        X0_2.w(LoggedOutCallback())
                    } catch (_: Exception) {
                    }
                }
                AuthStatus.AUTHENTICATED -> {
                    // Only a non-null User is passed on, its id as a string along with a
                    // LoggedInCallback; failures are printed, not rethrown.
                    val user = authResource.data as User?
                    user?.let {
                        try {
                            X0_2.U(user.id.toString())
                            X0_2.w(LoggedInCallback(user))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {}
            }
        }
            else -> {
            val appUpdateInfo = p1 as AppUpdateInfo
            // On request, do an update.
            val lj_a = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val lj_b = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

            // The flow starts only when an update is available and the flexible type is allowed.
            if (lj_a && lj_b) {
                try {
                    // Before starting an update, register a listener for updates.
                    if (!activity.getViewModel().updateListenerRegistered) {
                        // The view model flag keeps installStateListener from being registered
                        // more than once.
                        activity.getAppUpdateManager().registerListener(activity.installStateListener)
                        activity.getViewModel().updateListenerRegistered = true
                    }
                    // The flow result comes back to the activity under its requestCode.
                    activity.getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.requestCode)
                } catch (e: Exception) {
                    // If any step throws, the trace is printed and the sensor listener is stopped,
                    // as on a failed install.
                    e.printStackTrace()
                    activity.stopSensorListener()
                }
            }
        }
        }
        return Unit
    }
}
