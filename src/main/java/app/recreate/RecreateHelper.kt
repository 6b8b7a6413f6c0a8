/*
 * Looks up, once when the object is first used, the private Activity and ActivityThread members
 * that RecreateLifecycleCallbacks calls to stop an old activity, plus a main-thread handler to
 * post that call on. Methods that can't be found become null, so callers check each one or fall
 * back to the two-argument stop.
 */
package app.recreate

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The framework members an activity is recreated through on old releases, looked up once by
 * reflection; a method that can't be found is null.
 */
object RecreateHelper {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Any failure here leaves it null, so method gives null for every name.
     */
    private val activityThreadClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (e: Throwable) {
        null
    }

    /**
     * Unlike the methods, a missing field is not caught and fails the object's initialisation.
     */
    @JvmField
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    @JvmField
    val performStopMethod: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    /** ActivityThread.performStopActivity(IBinder, boolean). */
    @JvmField
    val performStopMethodAlt: Method? = method("performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    /** ActivityThread.requestRelaunchActivity, needed on API 26 and 27 only. */
    @JvmField
    val requestRelaunchMethod: Method? = if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
        method(
            "requestRelaunchActivity", IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Configuration::class.java,
            Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
        )
    } else {
        null
    }

    /**
     * Needs the exact parameter types; a missing overload or refused access also gives null.
     */
    private fun method(name: String, vararg types: Class<*>): Method? = try {
        activityThreadClass?.getDeclaredMethod(name, *types)?.apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}
