/*
 * Draws one slice per page, filled up to the current page, and times the current slice. A
 * snapshotFlow over the pager's page sets shouldAnimate while the pager shows startPage, and both
 * timing effects wait on that flag. With isEnabled the first effect runs each slice over
 * stepDurationMillis, otherwise the second runs it over durationMillis and follows isPaused.
 */
package br.com.alvebex.stories.ui.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun SlicedProgressBar(
    pageCount: Int,
    durationMillis: Int = 15000,
    trackColor: Color = colorResource(2131100807),
    progressColor: Color = colorResource(2131100808),
    currentPage: Int,
    startPage: Int,
    stepDurationMillis: Int,
    isEnabled: Boolean,
    isPaused: Boolean,
    onStepChanged: () -> Unit,
    onComplete: () -> Unit,
    pagerState: PagerState
) {
    // Keyed on currentPage, so each new page gets a fresh animation starting at 0.
    val progress = remember(currentPage) { Animatable(0f) }

    // True while the pager shows the page this bar belongs to
    var shouldAnimate by remember(startPage) { mutableStateOf(false) }

    // Keyed only on pagerState, so one collector lives across recompositions and updates
    // shouldAnimate on every page change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { newPage ->
                shouldAnimate = newPage == startPage
            }
    }

    Row(
        modifier = Modifier
            .wrapContentSize()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With pageCount 4 and currentPage 1 the slices show 1, the live progress, 0 and 0.
        repeat(pageCount) { index ->
            val progressValue = when {
                index == currentPage -> progress.value
                index > currentPage -> 0f
                else -> 1f
            }

            LinearProgressIndicator(
                progress = progressValue,
                modifier = Modifier
                    .height(6.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .weight(1f)
                    .padding(2.dp),
                color = progressColor,
                backgroundColor = trackColor
            )
        }
    }

    // When enabled, the current slice runs for the given step duration
    LaunchedEffect(stepDurationMillis, shouldAnimate) {
        if (isEnabled && shouldAnimate) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(durationMillis = stepDurationMillis, easing = LinearEasing))
            // Runs only if animateTo finishes, because a cancelled effect throws out of it. With
            // pageCount 3, pages 0 and 1 step on and page 2 completes.
            if (currentPage < pageCount - 1) onStepChanged() else onComplete()
        }
    }

    // Otherwise the slice runs for the default duration and can be paused
    LaunchedEffect(isPaused, currentPage, startPage, shouldAnimate) {
        if (isEnabled || !shouldAnimate) return@LaunchedEffect
        if (isPaused) {
            // A change to isPaused restarts this effect and cancels the running animateTo, and
            // stop then holds the slice where it is.
            progress.stop()
        } else {
            // Resumes with only the time left: progress 0.4 with durationMillis 15000 leaves 9000
            // ms.
            val remainingMillis = ((1f - progress.value) * durationMillis).toInt()
            progress.animateTo(1f, tween(durationMillis = remainingMillis, easing = LinearEasing))
            if (currentPage < pageCount - 1) onStepChanged() else onComplete()
        }
    }
}
