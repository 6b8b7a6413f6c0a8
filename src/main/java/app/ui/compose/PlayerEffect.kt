/*
 * Single-argument callback whose action is chosen by kind. Kind 0 stores a Long in a
 * MutableLongState, kind 1 returns a PlayerDisposable for an ExoPlayer, and any other kind passes
 * the argument to a function held in target.
 */
package app.ui.compose

import androidx.compose.runtime.MutableLongState as ParcelableSnapshotMutableLongState
import androidx.media3.exoplayer.ExoPlayer
import effects.PlayerDisposable

class PlayerEffect(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as ParcelableSnapshotMutableLongState).longValue = value as Long
                Unit
            }
            1 -> {
                // Only this branch returns something other than Unit.
                PlayerDisposable(target as ExoPlayer, 0)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(value)
                Unit
            }
        }
    }
}
