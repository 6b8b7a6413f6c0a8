package c5

import androidx.media3.exoplayer.ExoPlayer

/**
 * Hands [player]'s current position (ms) to [callback] (kind 2), each time it is called.
 */
class g_2(private val kind: Int, private val callback: (Any?) -> Any?, private val player: ExoPlayer) : () -> Unit {
    override fun invoke() {
        callback(player.currentPosition)
    }
}
