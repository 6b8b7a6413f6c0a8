package common

import android.os.Build

/** Facts about the device the app runs on. */
object Platform {
    /** The device's API level. */
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
