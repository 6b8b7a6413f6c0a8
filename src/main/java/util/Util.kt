package util

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.util.Util as MediaUtil

/**
 * Platform helpers of the media code, handing on to media3's Util.
 */
object Util {
    /** The SDK level the app runs on. */
    @JvmField
    val SDK_INT: Int = MediaUtil.SDK_INT

    /** The current thread's looper, or the main looper when the thread has none. */
    @JvmStatic
    fun currentOrMainLooper(): Looper = MediaUtil.getCurrentOrMainLooper()

    /**
     * Runs [runnable] at once when called on the handler's thread, otherwise posts it; false when
     * the post fails because the looper is quitting.
     */
    @JvmStatic
    fun postOrRun(handler: Handler, runnable: Runnable): Boolean = MediaUtil.postOrRun(handler, runnable)

    /** A readable name of a track type, e.g. "video" for C.TRACK_TYPE_VIDEO. */
    @JvmStatic
    fun getTrackTypeName(trackType: Int): String = MediaUtil.getTrackTypeString(trackType)

    /** Throws NullPointerException when [value] is null, else returns it. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) throw NullPointerException()
        return value
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
