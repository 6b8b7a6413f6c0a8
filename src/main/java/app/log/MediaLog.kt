package app.log

import androidx.media3.common.util.Log

/** Logging for the playback code, through Media3's log. */
object MediaLog {
    fun error(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
