package timeutil

import java.util.Locale

/** Formats a player position or duration. */
object TimeFormatter {
    /** [ms] as "m:ss", or "h:mm:ss" from one hour; a negative value (unknown) counts as 0. */
    fun formatDuration(ms: Long): String {
        val totalSeconds = maxOf(0L, ms) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }
}
