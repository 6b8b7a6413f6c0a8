package common

import android.app.Activity
import android.content.Intent

/**
 * Closes the activity, handing [message] back to its caller as the result ("message" extra).
 */
fun Activity.closeWithMessage(message: String) {
    setResult(Activity.RESULT_OK, Intent().putExtra("message", message))
    finish()
}
