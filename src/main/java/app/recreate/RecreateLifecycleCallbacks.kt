package app.recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches the activity being recreated: when the old instance is paused after it was destroyed
 * without being stopped, its stop is run through the framework so it is not leaked.
 */
class RecreateLifecycleCallbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set once the relaunch is posted. */
    @JvmField
    var currentlyRecreatingToken: Any? = null

    private val recreatingHash: Int = activity.hashCode()
    private var started: Boolean = false
    private var destroyed: Boolean = false
    private var stopQueued: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started) {
            val token = currentlyRecreatingToken
            if (token != null && activity.hashCode() == recreatingHash) {
                stopQueued = true
                RecreateHelper.mainHandler.postAtFrontOfQueue {
                    try {
                        val mainThread = RecreateHelper.mainThreadField.get(activity)
                        if (RecreateHelper.performStopMethod != null) {
                            RecreateHelper.performStopMethod.invoke(mainThread, token, false, "AppCompat recreation")
                        } else {
                            RecreateHelper.performStopMethodAlt?.invoke(mainThread, token, false)
                        }
                    } catch (e: Throwable) {
                        // The framework refused the stop; the old activity stays as it is.
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }
}
