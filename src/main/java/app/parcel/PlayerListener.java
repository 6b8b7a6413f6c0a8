package app.parcel;

import androidx.media3.common.Player;

/**
 * Listens to a player: the events of one round grouped together, and changes of its playback
 * state and of each other part of its state.
 */
public interface PlayerListener {
    void onEvents(Player player, Player.Events events);

    void onStateChanged(int state);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeChanged(boolean shuffleMode);

    void onSizeChanged(int width, int height);

    void onItemChanged(PlaybackItem item);

    void onValuesChanged(Object first, Object second);

    void onVolumeChanged(float volume);

    void onPlaybackSpeedChanged(float playbackSpeed);

    void onInfoChanged(int reason, Object info);

    void onPlaylistChanged(Object playlist);

    void onTimestampChanged(long timestamp);

    void onSessionInfoChanged(Object sessionInfo);

    void onPositionChanged(long position);
}
