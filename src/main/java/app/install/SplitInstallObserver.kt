/*
 * Turns each split-install session state into a call on the progress fragment. It observes
 * sessionHolder.status and detaches itself once a terminal status arrives. Active statuses pass
 * their byte counts to Y, INSTALLED calls V and CANCELED calls W. UNKNOWN and FAILED go to X with
 * an error code. When user confirmation is needed, it asks the holder's SplitInstallManager to
 * show the dialog, and a ProgressResultHandler with mode 2 handles the dialog's launch and result.
 */
package app.install

import android.content.IntentSender
import androidx.lifecycle.Observer
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import installmonitor.SplitInstallHolder

class SplitInstallObserver(
    val fragment: AbstractProgressFragment,
    val sessionHolder: SplitInstallHolder,
) : Observer<SplitInstallSessionState> {

    override fun onChanged(state: SplitInstallSessionState) {
        // Stop observing once the session has ended
        if (state.hasTerminalStatus()) {
            sessionHolder.status.removeObserver(this)
        }

        // The observer is removed before dispatch, so the terminal state is still handled once
        // here. Statuses not listed fall through to the else branch and are ignored.
        when (state.status()) {
            SplitInstallSessionStatus.UNKNOWN ->
                fragment.X(SplitInstallErrorCode.INTERNAL_ERROR)
            SplitInstallSessionStatus.PENDING,
            SplitInstallSessionStatus.DOWNLOADING,
            SplitInstallSessionStatus.DOWNLOADED,
            SplitInstallSessionStatus.INSTALLING,
            SplitInstallSessionStatus.CANCELING ->
                fragment.Y(state.bytesDownloaded(), state.totalBytesToDownload())
            SplitInstallSessionStatus.INSTALLED ->
                fragment.V()
            SplitInstallSessionStatus.FAILED ->
                fragment.X(state.errorCode())
            SplitInstallSessionStatus.CANCELED ->
                fragment.W()
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                try {
                    // A null manager and a SendIntentException from starting the dialog are both
                    // reported as INTERNAL_ERROR, the same code used for UNKNOWN.
                    val manager: SplitInstallManager? = sessionHolder.splitInstallManager
                    if (manager == null) {
                        fragment.X(SplitInstallErrorCode.INTERNAL_ERROR)
                    } else {
                        // Request code 1 is not forwarded, because
                        // ProgressResultHandler.startIntentSenderForResult discards requestCode.
                        manager.startConfirmationDialogForResult(
                            state,
                            ProgressResultHandler(fragment, 2),
                            1,
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    fragment.X(SplitInstallErrorCode.INTERNAL_ERROR)
                }
            }
            else -> Unit
        }
    }
}
