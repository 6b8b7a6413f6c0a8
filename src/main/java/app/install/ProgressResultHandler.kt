/*
 * Connects the Play Core confirmation-dialog flow to an activity-result launcher held by the
 * progress fragment. startIntentSenderForResult wraps the sender in an IntentSenderRequest and
 * passes it to fragment.e.a. When the result comes back, onResult calls fragment.W() if the result
 * is RESULT_CANCELED.
 */
package app.install

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import com.google.android.play.core.common.IntentSenderForResultStarter
import resultcallback.ResultCallback

class ProgressResultHandler(
    val fragment: AbstractProgressFragment,
    val mode: Int,
) : ResultCallback<ActivityResult>, IntentSenderForResultStarter {

    override fun onResult(result: ActivityResult) {
        // Both branches behave the same, so mode does not change the outcome. Any result code
        // other than RESULT_CANCELED is ignored.
        when (mode) {
            0 -> {
                if (result.resultCode == RESULT_CANCELED) {
                    fragment.W()
                }
            }
            else -> {
                if (result.resultCode == RESULT_CANCELED) {
                    fragment.W()
                }
            }
        }
    }

    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        // requestCode, extraFlags and options are dropped; only the sender, the fill-in intent and
        // the two flag values reach the request.
        fragment.e.a(
            IntentSenderRequest(intent, fillInIntent, flagsMask, flagsValues)
        )
    }
}
