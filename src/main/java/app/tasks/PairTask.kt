package app.tasks

import android.app.Application
import app.recreate.RecreateLifecycleCallbacks

/**
 * Runs one of the steps of an activity recreation, chosen by [kind], on its two values.
 */
class PairTask(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Tells the callbacks which activity token is being recreated.
            9 -> (first as RecreateLifecycleCallbacks).currentlyRecreatingToken = second
            // Removes the callbacks once the recreation is done.
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as Application.ActivityLifecycleCallbacks)
        }
    }
}
