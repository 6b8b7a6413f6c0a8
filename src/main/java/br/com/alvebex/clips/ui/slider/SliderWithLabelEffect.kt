/*
 * Hides a visible slider label after one second; an already-hidden label returns at once.
 */
package br.com.alvebex.clips.ui.slider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SliderWithLabelEffect(labelVisible: MutableState<Boolean>) {
    if (labelVisible.value) {
        delay(1000)
        labelVisible.value = false
    }
}
