package app.receivers

import android.content.Intent

/**
 * Hands a received intent on.
 */
fun interface IntentDispatcher {
    fun dispatch(intent: Intent)
}
