/*
 * Flips ExoPlayer playback and records state, or runs an action on an optional player, depending
 * on kind.
 */
package app.ui.compose

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.BasePlayer as PlayerBase
import androidx.media3.common.Player as PlayerImpl
import snapshot.ValueHolder

class PlayerToggle(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {


    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val player = value as ExoPlayer
                // first gets the playing state from before the flip and second is set to true.
                // playWhenReady then becomes the opposite of isPlaying.
                val base = player as PlayerBase
                (first as ValueHolder).setValue(base.isPlaying())
                (second as ValueHolder).setValue(true)
                (player as PlayerImpl).setPlayWhenReady(!base.isPlaying())
            }
            else -> {
                // A null player skips the action.
                val player = first as ExoPlayer?
                if (player != null) {
                    (second as (Any?) -> Any?).invoke(player)
                }
            }
        }
    }
}
