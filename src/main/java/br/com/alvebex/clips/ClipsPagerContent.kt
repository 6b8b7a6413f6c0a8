/*
 * Renders one page of the vertical clip pager: a loading view for placeholder clips, otherwise the
 * player, the overlay, a play/pause flash and a heart burst at the tapped point. Several
 * remembered holders are keyed on pagerState.currentPage, so they start over each time the pager
 * settles on any page. Player callbacks write progress, duration, pause and like state, and the
 * overlay and icons read that state back on recomposition. The effects at the end send the view
 * and the first progress report to the view model once per arrival, and they clear the transient
 * icons after one second.
 */
package br.com.alvebex.clips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import br.com.alvebex.clips.ui.ClipPlayer
import br.com.alvebex.clips.viewmodel.ClipsViewModel
import components.ClipOverlay
import components.LoadingView
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.PlaybackProgress
import uistate.ClipsUiState
import utils.loadingStyle

/**
 * Conteúdo de uma página do pager vertical de Clips.
 */
@Composable
fun ClipsPagerContent(
    pagerState: PagerState,
    viewModel: ClipsViewModel,
    uiState: State<ClipsUiState>,
    fragment: ClipsFragment,
    scope: CoroutineScope,
    density: Density,
    page: Int,
) {
    // Set by the tap toggle and cleared by the one-second effect at the end; it drives the centred
    // play/pause icon.
    var showPlayPauseIcon by remember { mutableStateOf(false) }
    // Not keyed, so a clip paused by the user stays paused when the pager leaves and returns, as
    // long as this page stays composed.
    var isPaused by remember { mutableStateOf(false) }
    // Indexes the list directly, so page must be below clips.size, which the pager's pageCount
    // lambda keeps in step.
    val clip = uiState.value.clips[page]

    // Estados reiniciados sempre que a página atual do pager muda
    val progress = remember(pagerState.currentPage) { mutableStateOf(PlaybackProgress(0L, 0)) }
    // Guards the view report; the key resets it on every page change, so returning to this page
    // counts as a new view.
    val hasRegisteredView = remember(pagerState.currentPage) { mutableStateOf(false) }
    val hasReportedProgress = remember(pagerState.currentPage) { mutableStateOf(false) }
    // Keyed on the clip rather than the page, so a duration reported for one clip is discarded
    // when a different clip lands at this index.
    val duration = remember(clip) { mutableLongStateOf(0L) }
    var seekPosition by remember { mutableStateOf<Long?>(null) }
    // Posição, visibilidade e rotação da animação de curtida
    val likeAnimation = remember { mutableStateOf(Triple(Offset.Unspecified, false, 0f)) }

    LaunchedEffect(pagerState.currentPage) {
        // Neighbouring pages composed beyond the viewport also run this effect, and the page check
        // limits the report to the page actually shown.
        if (pagerState.currentPage == page && !hasRegisteredView.value) {
            hasRegisteredView.value = true
            viewModel.onClipViewed(clip)
        }
    }

    // Verifica se esta página é a página atual do pager.
    val isCurrentPage by remember(pagerState) {
        // derivedStateOf lets only a flip of this comparison trigger recomposition, not every
        // change of currentPage.
        derivedStateOf { pagerState.currentPage == page }
    }

    if (clip.isPlaceholder) {
        LoadingView(Modifier.fillMaxSize().loadingStyle())
    } else {
        Box(
            modifier = Modifier.graphicsLayer {
                // Fades the page by its distance from the current page: with currentPage 3 and
                // fraction 0.25, page 3 gets alpha 0.75, and page 4 gets |(3-4)+0.25| = 0.75, so
                // alpha 0.25.
                val pageOffset =
                    ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                alpha = 1f - pageOffset.coerceIn(0f, 1f)
            }
        ) {
            // Playback needs all three: this page is current, the user has not paused it, and the
            // host fragment is resumed.
            val isPlaying = isCurrentPage && !isPaused && fragment.isResumed

            ClipPlayer(
                clip,
                isPlaying,
                { progress.value = it },
                { duration.longValue = it },
                {
                    // Each tap flips the pause state and shows the icon again, which then reads
                    // PlayArrow when paused and Pause when playing.
                    isPaused = !isPaused
                    showPlayPauseIcon = true
                },
                { offset ->
                    likeAnimation.value = Triple(offset, true, 0f)
                    // The heart appears at once at the tap offset with rotation 0; the like
                    // request runs in the screen's scope, so it outlives this page's composition.
                    scope.launch { viewModel.likeClip(clip, page) }
                },
                seekPosition,
            )

            // Reads position and duration from the player callbacks; its seek callback writes
            // seekPosition, which the next recomposition passes to ClipPlayer.
            ClipOverlay(
                clip,
                progress.value.position,
                duration.longValue,
                { fragment.shareClip(clip) },
                { fragment.openClipDetails(clip) },
                { liked -> scope.launch { viewModel.setLiked(clip, page, liked) } },
                { seekPosition = it },
                Modifier.align(Alignment.BottomCenter),
            )

            AnimatedVisibility(
                visible = showPlayPauseIcon,
                modifier = Modifier.align(Alignment.Center),
                enter = scaleIn(animationSpec = spring(dampingRatio = 0.5f), initialScale = 1.5f),
                exit = scaleOut(animationSpec = tween(durationMillis = 150)),
            ) {
                Icon(
                    imageVector = if (isPaused) Icons.Filled.PlayArrow else Icons.Filled.Pause,
                    contentDescription = null,
                    tint = Color.White,
                )
            }

            val heartSize = 110.dp
            val heartVisible = likeAnimation.value.second
            val heartEnter = scaleIn(animationSpec = spring(dampingRatio = 0.5f), initialScale = 1.3f)
            // The three exits run together over 600 ms, so the heart grows to 1.58x, fades and
            // slides away as one motion.
            val heartExit = scaleOut(animationSpec = tween(durationMillis = 600), targetScale = 1.58f) +
                fadeOut(animationSpec = tween(durationMillis = 600)) +
                slideOutVertically(animationSpec = tween(durationMillis = 600))
            val heartPosition = likeAnimation.value.first
            // Centraliza o coração no ponto tocado
            val heartModifier = if (heartPosition != Offset.Unspecified) {
                // Converts the tap from px to dp and subtracts half the heart size: a tap at (440,
                // 880) px at density 2 gives (220, 440) dp and places the heart at (165, 385) dp.
                // Unspecified leaves it at the box's top-left.
                Modifier.offset(
                    x = with(density) { heartPosition.x.toInt().toDp() } - heartSize / 2,
                    y = with(density) { heartPosition.y.toInt().toDp() } - heartSize / 2,
                )
            } else {
                Modifier
            }
            AnimatedVisibility(
                visible = heartVisible,
                modifier = heartModifier,
                enter = heartEnter,
                exit = heartExit,
            ) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = null,
                    tint = Color.Red,
                    modifier = Modifier
                        .size(heartSize)
                        .rotate(likeAnimation.value.third),
                )
            }
        }
    }

    // Keyed on elapsedSeconds so it runs again as playback advances, but the flag lets only the
    // first non-null value per page arrival reach the view model.
    LaunchedEffect(progress.value.elapsedSeconds) {
        val seconds = progress.value.elapsedSeconds ?: return@LaunchedEffect
        if (!hasReportedProgress.value) {
            hasReportedProgress.value = true
            viewModel.onProgress(clip, seconds)
        }
    }

    // Hides the icon one second after it appears; a second toggle within that second keeps the key
    // true, so the timer does not restart.
    LaunchedEffect(showPlayPauseIcon) {
        if (showPlayPauseIcon) {
            delay(1000)
            showPlayPauseIcon = false
        }
    }

    // Esconde o coração após a animação de curtida
    LaunchedEffect(likeAnimation.value) {
        // Keyed on the whole triple, so a tap at a new offset restarts the wait; clearing only the
        // flag keeps the offset, so the exit animation plays in place.
        if (likeAnimation.value.second) {
            delay(1000)
            likeAnimation.value = likeAnimation.value.copy(second = false)
        }
    }
}
