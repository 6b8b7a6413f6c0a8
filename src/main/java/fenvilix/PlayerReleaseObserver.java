/*
 * Disposal result for player cleanup: variant 0 releases an ExoPlayer target, and any other
 * variant detaches the player from a PlayerView target.
 */
package fenvilix;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class PlayerReleaseObserver implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final Object target;

    public PlayerReleaseObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (variant) {
            case 0:
                ((ExoPlayer) target).release();
                return;
            default:
                ((PlayerView) target).setPlayer(null);
                return;
        }
    }
}
