// Stands in for Media3's ExoPlayerImpl under its shrunk name (V2.G_2), for the members the app calls:
// m is its listener set (a adds a listener, handed on to addListener).
package V2;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public interface G_2 extends ExoPlayer {
    /** The player's listener set. */
    default Listeners getM() {
        return this::addListener;
    }

    /** ExoPlayerImpl's set of Player.Listener. */
    interface Listeners {
        /** Adds {@code listener}. */
        void a(Player.Listener listener);
    }
}
