package app.ui.listeners

import android.util.Log
import com.garreno.persistence.model.User
import com.onesignal.OneSignal

/**
 * Told once the logged [user]'s id is the push external id.
 */
class LoggedInCallback(private val user: User) : OneSignal.OSExternalUserIdUpdateCompletionHandler {
    override fun onSuccess(results: org.json.JSONObject) {
        Log.d("OneSignal", "external id set for user ${user.id}: $results")
    }
}
