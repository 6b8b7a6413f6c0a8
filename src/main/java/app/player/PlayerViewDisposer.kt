package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.PlayerView

/**
 * What a player view's DisposableEffect does when it leaves the composition (kind 1): the view
 * lets go of its player, so the player is no longer drawn into a view that is gone.
 */
class PlayerViewDisposer(private val playerView: PlayerView, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        playerView.player = null
    }
}
