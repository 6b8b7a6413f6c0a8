package app.util2

import android.content.res.Resources

/**
 * Receiver form of dpToPx: the system density is used and the result is truncated, e.g. 10 dp at
 * 2.625 gives 26 px.
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Closes the source and ignores a checked failure; a RuntimeException is passed on.
 */
fun AutoCloseable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
