// Stand-in for Media3's shrunk utilities (Assertions and Log): checks and log lines.
package mediautil

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log

object MediaUtil {
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)
}
