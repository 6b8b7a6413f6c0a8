/*
 * Provides a Player.Listener whose overridden callbacks all do nothing, so it can be attached to a
 * media3 player without reacting to any event. The short import aliases name the media3 types used
 * in the signatures, and each override keeps the interface's parameter list and nullability.
 */
package app.nav

import androidx.media3.common.MediaItem as G_2
import androidx.media3.common.MediaMetadata as I_2
import androidx.media3.common.PlaybackParameters as L_2
import androidx.media3.common.Player.Commands as N_2
import androidx.media3.common.Player.Events as O_2
import androidx.media3.common.Player.Listener as P_2
import androidx.media3.common.Player.PositionInfo as Q_2
import androidx.media3.common.Player as S_2
import androidx.media3.common.Timeline as b0_2
import androidx.media3.common.TrackSelectionParameters as h0_2
import androidx.media3.common.Tracks as j0_2
import androidx.media3.common.VideoSize as l0_2
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

/**
 * The class is final, so it is used as is rather than extended, and any callback it does not
 * override falls back to the interface's default.
 */
class PlayerListenerAdapter : P_2 {
    override fun onPlaybackStateChanged(value: Int) {
    }
    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }
    override fun onIsLoadingChanged(flag: Boolean) {
    }
    override fun onRepeatModeChanged(value: Int) {
    }
    /**
     * onLoadingChanged is the deprecated form of onIsLoadingChanged; both are overridden, and
     * because both are empty it does not matter which one the player calls.
     */
    override fun onLoadingChanged(flag: Boolean) {
    }
    override fun onPositionDiscontinuity(first: Q_2, second: Q_2, value: Int) {
    }
    override fun onDeviceVolumeChanged(value: Int, flag: Boolean) {
    }
    override fun onVolumeChanged(value: Float) {
    }
    override fun onCues(value: androidx.media3.common.text.CueGroup) {
    }
    /**
     * onEvents runs after the individual callbacks for the same batch of changes, with the set of
     * events that occurred.
     */
    override fun onEvents(player: S_2, value: O_2) {
    }
    /**
     * Old one-argument form of onPositionDiscontinuity, kept next to the form that receives the
     * old and new positions.
     */
    override fun onPositionDiscontinuity(value: Int) {
    }
    override fun onTimelineChanged(value: b0_2, index: Int) {
    }
    override fun onIsPlayingChanged(flag: Boolean) {
    }
    override fun onTrackSelectionParametersChanged(value: h0_2) {
    }
    override fun onAvailableCommandsChanged(value: N_2) {
    }
    override fun onDeviceInfoChanged(value: androidx.media3.common.DeviceInfo) {
    }
    /**
     * Deprecated combined form of onPlayWhenReadyChanged and onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(flag: Boolean, value: Int) {
    }
    override fun onSeekBackIncrementChanged(value: Long) {
    }
    override fun onPlaybackParametersChanged(value: L_2) {
    }
    override fun onMediaMetadataChanged(value: I_2) {
    }
    override fun onSeekForwardIncrementChanged(value: Long) {
    }
    override fun onMetadata(metadata: Metadata) {
    }
    override fun onRenderedFirstFrame() {
    }
    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }
    override fun onPlaylistMetadataChanged(value: I_2) {
    }
    /**
     * List form of onCues, deprecated in favor of the CueGroup overload.
     */
    override fun onCues(list: List<androidx.media3.common.text.Cue>) {
    }
    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
    }
    /**
     * onPlayerErrorChanged takes a nullable PlaybackException.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }
    override fun onMaxSeekToPreviousPositionChanged(value: Long) {
    }
    override fun onTracksChanged(value: j0_2) {
    }
    override fun onVideoSizeChanged(value: l0_2) {
    }
    /**
     * Here the error is non-null, unlike onPlayerErrorChanged. The nullability must match the interface for the
     * override to compile.
     */
    override fun onPlayerError(error: PlaybackException) {
    }
    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }
    override fun onAudioAttributesChanged(value: androidx.media3.common.AudioAttributes) {
    }
    override fun onMediaItemTransition(item: G_2?, value: Int) {
    }
    override fun onSkipSilenceEnabledChanged(flag: Boolean) {
    }
}
