/*
 * Plays timed progress across the remaining pages. Hidden, pressed, or enabled skips playback, and
 * enabled also stops the animation. Each page fills linearly, resets between pages and ends with
 * onFinished.
 */
package br.com.alvebex.stories.ui.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.animation.core.LinearEasing

suspend fun runSliceProgress(
    isEnabled: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    isPressed: Boolean,
    page: Int,
    pageCount: Int,
    sliceDurationMillis: Int,
    onPageStart: () -> Unit,
    onFinished: () -> Unit,
    isVisible: State<Boolean>
) {
    if (!isVisible.value) return

    if (isEnabled) {
        // Stopping leaves the current value in place, so a later call resumes from that fill.
        animatable.stop()
        return
    }

    if (isPressed) return

    for (i in page until pageCount) {
        // Only the part of the slice that is not filled yet is animated
        val residualDuration =
            ((1f - animatable.value) * sliceDurationMillis).toInt()

        // For example, a value of 0.4 with a 5000 ms slice gives a 3000 ms tween.
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = residualDuration,
                easing = LinearEasing
            )
        )

        if (i + 1 <= pageCount - 1) {
            // Resetting to 0 before the next iteration gives the next page the full slice
            // duration.
            animatable.snapTo(0f)
            onPageStart()
        } else {
            onFinished()
        }
    }
}
