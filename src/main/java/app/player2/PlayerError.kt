/*
 * PlayerState variant carrying the PlaybackException it was created with.
 */
package app.player2

import androidx.media3.common.PlaybackException

data class PlayerError(
    val error: PlaybackException
) : PlayerState()
