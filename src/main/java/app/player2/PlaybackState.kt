package app.player2

import androidx.media3.common.PlaybackException

/**
 * One state of the media service's player, as MediaServiceHandler publishes it in playbackState.
 */
sealed class PlayerState

typealias PlaybackState = PlayerState

/** Nothing has been reported yet. */
object Initial : PlayerState()

/** The player has no media or was stopped. */
object Idle : PlayerState()

/** The player is loading at [position] ms. */
data class Buffering(val position: Long) : PlayerState()

/** The media is ready; [duration] in ms (C.TIME_UNSET while unknown). */
data class Ready(val duration: Long) : PlayerState()

/** The media played to its end. */
object Ended : PlayerState()

/** Playback started ([isPlaying] true) or stopped. */
data class Playing(val isPlaying: Boolean) : PlayerState()

/** The playback position in ms, reported while playing. */
data class Progress(val position: Long) : PlayerState()

/** The player failed with [error]. */
data class PlayerErrorState(val error: PlaybackException) : PlayerState()

/**
 * What the controls ask the media service to do.
 */
enum class PlaybackCommand {
    PLAY,
    PAUSE,
    TOGGLE,
    STOP
}
