package app.ui.listeners

import android.util.Log
import com.onesignal.OneSignal

/**
 * Told once the push external id is removed at logout.
 */
class LoggedOutCallback : OneSignal.OSExternalUserIdUpdateCompletionHandler {
    override fun onSuccess(results: org.json.JSONObject) {
        Log.d("OneSignal", "external id removed: $results")
    }
}
