/*
 * Installs tap handling on the player surface: a press pauses playback through PlayerDragPause,
 * and a tap goes to PointerSizeListener with the callback.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import fenvilix.PointerSizeListener

internal class PlayerPointerInput(
    private val skipPause: Boolean,
    private val player: ExoPlayer,
    private val block: (Any?, Any?) -> Any?,
) {
    suspend operator fun invoke(pointer: PointerInputScope) {
        // A non-null empty onLongPress makes a long hold end without firing onTap, so only the
        // press handler acts.
        pointer.detectTapGestures(
            onLongPress = {},
            onPress = PlayerDragPause(skipPause, player)::invoke,
            onTap = PointerSizeListener(pointer, block),
        )
    }
}
