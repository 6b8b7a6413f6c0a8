/*
 * Applies one progress update to a story slice, and only while it is visible and enabled. At 100
 * percent or more, it either moves to the next page or reports the end. Below that, it springs the
 * animatable to the percent as a fraction, so 40 becomes 0.4.
 */
package br.com.alvebex.stories.ui.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.animation.core.spring

suspend fun animateSlice(
    isEnabled: Boolean,
    percent: Int,
    pageIndex: Int,
    slicesSize: Int,
    onNextPage: () -> Unit,
    onFinished: () -> Unit,
    animatable: Animatable<Float, AnimationVector1D>,
    isVisible: State<Boolean>
) {
    if (isVisible.value &&  isEnabled) {
        if (percent >= 100) {
            // With 3 slices, pageIndex 1 gives 2 ≤ 2 and moves on, while pageIndex 2 finishes.
            if (pageIndex + 1 <= slicesSize - 1) {
                onNextPage()
            } else {
                onFinished()
            }
        } else {
            animatable.animateTo(
                targetValue = percent.toFloat() / 100,
                animationSpec = spring()
            )
        }
    }
}
