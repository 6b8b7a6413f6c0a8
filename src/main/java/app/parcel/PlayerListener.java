package app.parcel;

import androidx.media3.common.Player;

/**
 * Listens to a player: the events of one round grouped together, and changes of its playback
 * state.
 */
public interface PlayerListener {
    void onEvents(Player player, Player.Events events);

    void onStateChanged(int state);
}
