/*
 * Handles taps on a content area: a press raises the shared loading flag through DragLoadingPause,
 * and a tap goes to ContentInvoker with the area's width.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import fenvilix.ContentInvoker

internal class ScrollLoadingPointer(
    private val loadingState: MutableState<Boolean>,
    private val block: (Any?, Any?) -> Any?,
) {
    suspend operator fun invoke(pointer: PointerInputScope) {
        // Width is read once, so it stays fixed for this whole detection run even if the area is
        // resized.
        val size = pointer.size.width
        pointer.detectTapGestures(
            onLongPress = {},
            onPress = DragLoadingPause(loadingState)::invoke,
            onTap = { offset -> ContentInvoker(size, block).invoke(offset) },
        )
    }
}
