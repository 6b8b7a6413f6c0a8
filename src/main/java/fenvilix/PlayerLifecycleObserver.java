package fenvilix;

import V2.G_2;

import androidx.lifecycle.Lifecycle$Event;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements androidx.lifecycle.u_2 {
    public final boolean playWhenReady;
    public final ExoPlayer player;
    public final P9.k_2 callback;

    public PlayerLifecycleObserver(boolean playWhenReady, ExoPlayer player, P9.k_2 callback) {
        this.playWhenReady = playWhenReady;
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void c(androidx.lifecycle.w_2 owner, Lifecycle$Event event) {
        int ordinal = event.ordinal();
        ExoPlayer player = this.player;
        P9.k_2 callback = this.callback;
        switch (ordinal) {
            // ON_RESUME calls W(true) only when playWhenReady is set. It always reports false to
            // the callback.
            case 2:
                {
                    if (playWhenReady) {
                        ((G_2) player).W(true);
                    }
                    callback.invoke(Boolean.FALSE);
                    break;
                }
            // ON_PAUSE and ON_STOP both call W(false) and report true.
            case 3:
            case 4:
                {
                    ((G_2) player).W(false);
                    callback.invoke(Boolean.TRUE);
                    break;
                }
            // ON_DESTROY releases the player without invoking the callback.
            case 5:
                ((G_2) player).release();
                break;
            default:
                break;
        }
    }
}
