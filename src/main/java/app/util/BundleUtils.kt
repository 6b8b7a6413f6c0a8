package app.util

import android.os.Bundle

/**
 * Bundle helpers.
 */
object BundleUtils {
    /** A new bundle with nothing in it, for callers that fill it later. */
    @JvmStatic
    fun emptyBundle(): Bundle = Bundle()
}
