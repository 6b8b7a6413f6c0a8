/*
 * Renders one page of a story pager: one group's stories, shown one at a time as an image or a
 * video, with an overlay on top. A per-page index picks the current story. Taps on either half and
 * callbacks from the overlay move that index, and at a group's ends they scroll the pager to the
 * neighbouring page instead. When the shown story changes on the current page, an effect resets
 * the caller's shared progress, writes this page index into storyIndex and records the story as
 * viewed. Pressing and holding clears the shared playbackEnabled flag, which the player and
 * overlay receive.
 */
package br.com.alvebex.stories.ui.views.player

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garreno.app.ui.stories.model.Stories
import com.garreno.app.ui.stories.model.StoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import overlay.StoryOverlay

@Composable
fun FenviLixPage(
    pagerState: PagerState,
    pageIndex: Int,
    storiesList: List<Stories>,
    scope: CoroutineScope,
    viewModel: StoriesViewModel,
    context: Context,
    playbackEnabled: MutableState<Boolean>,
    progress: MutableIntState,
    storyIndex: MutableIntState,
    onFinished: () -> Unit
) {
    // derivedStateOf turns the pager's current page into a boolean, so readers recompose only when
    // this page becomes or stops being current, not on every page change.
    val isCurrentPage = remember(pagerState) {
        derivedStateOf { pagerState.currentPage == pageIndex }
    }

    // rememberSaveable keyed on pageIndex keeps the story count and, below, the position in the
    // group across configuration changes; a new pageIndex starts again at story 0.
    val storyCountState = rememberSaveable(pageIndex) {
        mutableIntStateOf(storiesList[pageIndex].lastStories.size)
    }

    val storyIndexState = rememberSaveable(pageIndex) {
        mutableIntStateOf(0)
    }

    // Keyed on the story index, so each move by onNavigate builds a new state holding the item at
    // that index; onNavigate keeps the index between 0 and the count minus one.
    val currentStory = rememberSaveable(storyIndexState.intValue) {
        mutableStateOf(storiesList[pageIndex].lastStories[storyIndexState.intValue])
    }

    // Position of the current story among the group's videos
    val videoIndexState = rememberSaveable(currentStory.value) {
        // indexOf gives -1 for a story not among the videos, clamped to 0. With lastStories
        // [image, video A, image, video B] and video B current, the filtered list is [A, B] and
        // the index is 1.
        mutableIntStateOf(
            storiesList[pageIndex].lastStories.filter { it.isVideo }.indexOf(currentStory.value).coerceAtLeast(0)
        )
    }

    val scrollToPage: (Int) -> Unit = { page ->
        scope.launch { pagerState.animateScrollToPage(page) }
    }

    // Starts at 0 again whenever the current story changes; the video player writes its position
    // here and the overlay reads it.
    val videoProgressState = rememberSaveable(currentStory.value) {
        mutableIntStateOf(0)
    }

    val viewedStories = remember {
        mutableStateOf(ArrayList<StoryItem>())
    }

    // Restarts each time the current story changes and acts only while this page is current, so
    // off-screen pages leave the caller's shared progress and storyIndex alone.
    LaunchedEffect(pagerState, currentStory.value) {
        if (pagerState.currentPage == pageIndex) {
            progress.intValue = 0
            storyIndex.intValue = pageIndex
            // The contains check keeps each story in the list at most once.
            if (!viewedStories.value.contains(currentStory.value)) {
                viewedStories.value.add(currentStory.value)
            }
        }
    }

    // Moves to the next or previous story, switching pages at the group's ends
    val onNavigate: (Boolean) -> Unit = { forward ->
        if (forward) {
            // With 3 stories and index 2, forward cannot advance, so the pager scrolls to
            // pageIndex + 1; on the last page nothing happens.
            if (storyIndexState.intValue < storyCountState.intValue - 1) {
                storyIndexState.intValue++
            } else if (pageIndex < storiesList.lastIndex) {
                scrollToPage(pageIndex + 1)
            }
        } else {
            if (storyIndexState.intValue > 0) {
                storyIndexState.intValue--
            } else if (pageIndex > 0) {
                scrollToPage(pageIndex - 1)
            }
        }
    }

    // A tap on the right half goes forward, on the left half back
    val onTap: (Float, Float) -> Unit = { x, width ->
        onNavigate(x > width / 2)
    }

    Box(
        modifier = Modifier
            .aspectRatio(0.5625f)
            .pointerInput(Unit) {
                // Holding a finger down pauses playback. It resumes on release and also when the
                // press is cancelled, since the line after tryAwaitRelease always runs. The empty
                // long-press handler keeps a held press from counting as a tap on release.
                detectTapGestures(
                    onLongPress = {},
                    onPress = {
                        playbackEnabled.value = false
                        tryAwaitRelease()
                        playbackEnabled.value = true
                    },
                    onTap = { offset -> onTap(offset.x, size.width.toFloat()) }
                )
            }
    ) {
        // Any story not flagged as an image goes to the video player, which also gets the isVideo
        // flag.
        if (currentStory.value.isImage) {
            val localContext = LocalContext.current
            val request = ImageRequest.Builder(localContext)
                .data(currentStory.value.image)
                .crossfade(100)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(2131231631),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        } else {
            // The player gets the whole group's URIs and the index among its videos, plus whether
            // this page is current, the playback flag and whether the pager is scrolling; taps
            // inside it reuse onTap.
            StoryVideoPlayer(
                storiesList[pageIndex].groupStoriesUris,
                videoIndexState.intValue,
                currentStory.value.isVideo,
                isCurrentPage.value,
                playbackEnabled.value,
                pagerState.isScrollInProgress,
                { x, width -> onTap(x, width) },
                { position: Int -> videoProgressState.intValue = position }
            )
        }

        StoryOverlay(
            storiesList[pageIndex],
            currentStory.value,
            storyCountState.intValue,
            storyIndexState.intValue,
            pageIndex,
            playbackEnabled.value,
            videoProgressState.intValue,
            { forward: Boolean ->
                if (forward && pageIndex == storiesList.lastIndex) {
                    // On the last page a forward request from the overlay calls onFinished instead
                    // of onNavigate; every other request navigates.
                    onFinished()
                } else {
                    onNavigate(forward)
                }
            },
            { onNavigate(true) },
            onFinished,
            pagerState
        )
    }
}
