package fenvilix;

import V2.G_2;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * Variant 0 releases the ExoPlayer. Every other variant calls i(null) on the PlayerView.
 */
public final class PlayerReleaseObserver implements F0.w_2 {
    public final int variant;
    public final Object target;

    public PlayerReleaseObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (variant) {
            case 0:
                ((G_2) (ExoPlayer) target).release();
                return;
            default:
                ((PlayerView) target).i(null);
                return;
        }
    }
}
