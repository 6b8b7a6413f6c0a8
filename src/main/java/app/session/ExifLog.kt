package app.session

import android.util.Log
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Shared helpers.
 */
object ExifLog {
    /**
     * The app's Koin container, the one started for the application.
     */
    @JvmStatic
    fun container(): Koin = GlobalContext.get()

    /**
     * The address to open for a link of kind [tag] in a text: "EMAIL" gives a mailto: address,
     * "PHONE" a tel: one, and "URL" the link itself, with http:// put in front when it names no
     * scheme.
     */
    @JvmStatic
    fun buildUri(item: String, tag: String): String = when (tag) {
        "EMAIL" -> if (item.startsWith("mailto:")) item else "mailto:$item"
        "PHONE" -> if (item.startsWith("tel:")) item else "tel:$item"
        else -> if (item.contains("://")) item else "http://$item"
    }

    /** Logs a debug [message] under [tag]. */
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs a warning [message] with [error] under [tag]. */
    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }

    /** Two floats packed in a Long, [x]'s bits high and [y]'s low (an offset in pixels). */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}
