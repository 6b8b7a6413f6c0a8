package x5

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * What a player DisposableEffect does when it leaves the composition (kind 0): [listener] is
 * removed from [player].
 */
class e_2(
    private val kind: Int,
    private val player: ExoPlayer,
    private val listener: Player.Listener
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
