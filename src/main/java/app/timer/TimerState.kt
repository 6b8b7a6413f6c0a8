package app.timer

/**
 * The state a playback timer shows; [idleTimeoutReached] is set once playback sat idle too long.
 */
class TimerState {
    @JvmField
    var idleTimeoutReached: Boolean = false
}
