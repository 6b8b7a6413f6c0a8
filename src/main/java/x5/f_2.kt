package x5

import androidx.media3.common.Player

/**
 * A player listener: [onPlaybackChanged] runs when the playback state or position changes,
 * [onIsPlayingChanged] gets whether the player is now playing.
 */
class f_2(
    private val onPlaybackChanged: () -> Unit,
    private val onIsPlayingChanged: (Boolean) -> Unit
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        onPlaybackChanged()
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        onPlaybackChanged()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        onIsPlayingChanged.invoke(isPlaying)
    }
}
