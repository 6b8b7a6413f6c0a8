/*
 * Ties an ExoPlayer to lifecycle events: resuming may restart playback, pausing or stopping halts
 * it, and destruction releases the player. The callback receives false on resume and true on pause
 * or stop.
 */
package fenvilix;

import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final boolean playWhenReady;
    public final ExoPlayer player;
    public final kotlin.jvm.functions.Function1 callback;

    public PlayerLifecycleObserver(boolean playWhenReady, ExoPlayer player, kotlin.jvm.functions.Function1 callback) {
        this.playWhenReady = playWhenReady;
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        ExoPlayer player = this.player;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (ordinal) {
            // Ordinal 2 is ON_RESUME in Lifecycle.Event; playback restarts only when playWhenReady
            // is set, but the callback gets false either way.
            case 2:
                {
                    if (playWhenReady) {
                        player.setPlayWhenReady(true);
                    }
                    callback.invoke(Boolean.FALSE);
                    break;
                }
            // ON_PAUSE and ON_STOP, ordinals 3 and 4, halt playback and pass true; ON_DESTROY,
            // ordinal 5, releases the player, and all other events are ignored.
            case 3:
            case 4:
                {
                    player.setPlayWhenReady(false);
                    callback.invoke(Boolean.TRUE);
                    break;
                }
            case 5:
                player.release();
                break;
            default:
                break;
        }
    }
}
