package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerDragPause(
    private val skipPause: Boolean,
    private val player: ExoPlayer,
) {
    // Playback is paused while the finger is held down and resumed on release.
    suspend operator fun invoke(dragScope: PressGestureScope, offset: Offset) {
        // When skipPause is true a press leaves playback untouched and nothing is awaited.
        if (!skipPause) {
            player.playWhenReady = false
            // tryAwaitRelease does not throw when the press is cancelled, so playback always
            // resumes afterwards.
            dragScope.tryAwaitRelease()
            player.playWhenReady = true
        }
    }
}
