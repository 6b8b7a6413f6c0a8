package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Releases [player] when the effect that created it leaves the composition; [kind] tells which
 * effect that was.
 */
class PlayerDisposable(private val player: ExoPlayer, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
