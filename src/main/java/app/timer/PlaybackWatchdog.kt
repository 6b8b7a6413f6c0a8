package app.timer

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Counts the time playback sits idle in [elapsedMs] and flags the [holder]'s state when it is too
 * long.
 */
class PlaybackWatchdog(
    @JvmField val holder: MutableStateFlow<TimerState>
) {
    @JvmField
    var elapsedMs: Long = 0L
}
