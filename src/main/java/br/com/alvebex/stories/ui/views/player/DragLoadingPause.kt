/*
 * Sets a shared loading flag while a press is held and clears it once that press ends, whether it
 * is released or cancelled.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DragLoadingPause(
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke(dragScope: PressGestureScope, offset: Offset) {
        // Set before suspending, so observers see true for the whole time the finger stays down.
        loadingState.value = true
        try {
            dragScope.awaitRelease()
        } catch (e: Exception) {
            // the press may be cancelled; the flag is cleared either way
        }
        loadingState.value = false
    }
}
