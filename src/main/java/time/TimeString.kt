package time

import java.util.Locale

/** Seconds as "m:ss", or "h:mm:ss" from one hour up. */
fun Long.toTimeString(): String {
    val total = coerceAtLeast(0L)
    val hours = total / 3600
    val minutes = (total % 3600) / 60
    val seconds = total % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
