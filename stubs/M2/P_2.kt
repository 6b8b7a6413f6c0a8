// Stands in for Media3's minified M2.P_2, the served Player.Listener under its minified member names:
// each served callback hands on to the minified one.
package M2

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * Unlike Media3's Player.Listener, whose callbacks are all empty defaults so a listener overrides
 * only the ones it needs, every minified callback here is abstract, so each implementer must
 * define all 36 of them, even the ones it ignores.
 */
interface P_2 : Player.Listener {
    fun B(value: Int)
    fun C(value: Int)
    fun D(flag: Boolean)
    fun E(value: Int)
    fun F(flag: Boolean)
    fun G(first: Q_2, second: Q_2, value: Int)
    fun H(value: Int, flag: Boolean)
    fun I(value: Float)
    fun J(data: O2.c_2)
    fun K(player: S_2, events: O_2)
    fun L(value: Int)
    fun M(data: b0_2, value: Int)
    fun N(flag: Boolean)
    fun O(data: h0_2)
    fun P(data: N_2)
    fun Q(data: m_2)
    fun R(value: Int, flag: Boolean)
    fun S(value: Long)
    fun T(data: L_2)
    fun U(data: I_2)
    fun V(value: Long)
    fun X(metadata: Metadata)
    fun Y()
    fun Z(flag: Boolean)
    fun a0(data: I_2)
    fun b0(list: List<*>)
    fun d0(value: Int, flag: Boolean)
    fun e0(error: PlaybackException)
    fun f0(value: Long)
    fun g0(data: j0_2)
    fun h0(data: l0_2)
    fun i0(error: PlaybackException)
    fun j0(first: Int, second: Int)
    fun k0(data: f_2)
    fun l0(value: Int, data: G_2)
    fun m0(flag: Boolean)

    override fun onPlaybackStateChanged(playbackState: Int) = B(playbackState)
    override fun onPlaybackSuppressionReasonChanged(reason: Int) = C(reason)
    override fun onIsLoadingChanged(isLoading: Boolean) = D(isLoading)
    override fun onRepeatModeChanged(repeatMode: Int) = E(repeatMode)
    @Deprecated("Deprecated in Media3")
    override fun onLoadingChanged(isLoading: Boolean) = F(isLoading)
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        G(oldPosition, newPosition, reason)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = H(volume, muted)
    override fun onVolumeChanged(volume: Float) = I(volume)
    override fun onCues(cueGroup: CueGroup) = J(cueGroup)
    /**
     * Media3 hands the listener the served Player.Events itself; here each call builds a fresh O_2
     * with the event flags copied into it, so K sees which events occurred but never the served
     * object.
     */
    override fun onEvents(player: Player, events: Player.Events) = K(player, O_2(events))
    @Deprecated("Deprecated in Media3")
    override fun onPositionDiscontinuity(reason: Int) = L(reason)
    override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) = M(timeline, reason)
    override fun onIsPlayingChanged(isPlaying: Boolean) = N(isPlaying)
    override fun onTrackSelectionParametersChanged(parameters: androidx.media3.common.TrackSelectionParameters) = O(parameters)
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = P(availableCommands)
    override fun onDeviceInfoChanged(deviceInfo: androidx.media3.common.DeviceInfo) = Q(deviceInfo)
    @Deprecated("Deprecated in Media3")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = R(playbackState, playWhenReady)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = S(seekBackIncrementMs)
    override fun onPlaybackParametersChanged(playbackParameters: androidx.media3.common.PlaybackParameters) = T(playbackParameters)
    override fun onMediaMetadataChanged(mediaMetadata: androidx.media3.common.MediaMetadata) = U(mediaMetadata)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = V(seekForwardIncrementMs)
    override fun onMetadata(metadata: Metadata) = X(metadata)
    override fun onRenderedFirstFrame() = Y()
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Z(shuffleModeEnabled)
    override fun onPlaylistMetadataChanged(mediaMetadata: androidx.media3.common.MediaMetadata) = a0(mediaMetadata)
    @Deprecated("Deprecated in Media3")
    override fun onCues(cues: List<Cue>) = b0(cues)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = d0(reason, playWhenReady)
    /** A cleared error (null) has no minified counterpart and is not handed on. */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        if (error != null) e0(error)
    }
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = f0(maxSeekToPreviousPositionMs)
    override fun onTracksChanged(tracks: androidx.media3.common.Tracks) = g0(tracks)
    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) = h0(videoSize)
    override fun onPlayerError(error: PlaybackException) = i0(error)
    override fun onSurfaceSizeChanged(width: Int, height: Int) = j0(width, height)
    override fun onAudioAttributesChanged(audioAttributes: androidx.media3.common.AudioAttributes) = k0(audioAttributes)
    /** A transition to no item (null) has no minified counterpart and is not handed on. */
    override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) {
        if (mediaItem != null) l0(reason, mediaItem)
    }
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = m0(skipSilenceEnabled)
}
