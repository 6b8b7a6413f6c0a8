/*
 * Draws the overlay for one story in the stories pager and wires up its side effects. The progress
 * bar, author row and buttons read the story group and the playback values passed in. A delete tap
 * is sent to StoriesViewModel, and once its state reports the deletion the overlay broadcasts it,
 * shows a message and calls onFinished. Each current page of the pager goes to
 * StoryViewedCollector, together with the remembered story, views count and seen ids.
 */
package overlay

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.alvebex.stories.R
import br.com.alvebex.stories.ui.views.SlicedProgressBar
import br.com.alvebex.stories.ui.views.player.StoryViewedCollector
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import coil.compose.AsyncImage
import com.garreno.app.ui.stories.model.Stories
import com.garreno.app.ui.stories.model.StoryItem
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import session.SessionManager

/**
 * Drawn over a story: one progress slice per story of the group, the author, the close button and,
 * on the user's own stories, the views count and a delete button (the viewer closes once the
 * story is deleted). The shown story is reported as
 * seen once the pager rests on its group.
 */
@Composable
fun StoryOverlay(
    stories: Stories,
    story: StoryItem,
    storyCount: Int,
    storyIndex: Int,
    pageIndex: Int,
    playbackEnabled: Boolean,
    videoProgress: Int,
    onSliceFinished: (Boolean) -> Unit,
    onNext: () -> Unit,
    onFinished: () -> Unit,
    pagerState: PagerState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel = koinViewModel<StoriesViewModel>()
    val sessionManager = koinInject<SessionManager>()
    // A group with a null id never counts as the user's own, even when the session's user id is
    // also null.
    val isOwnStory = stories.id != null && stories.id == sessionManager.getUserId()

    val storyState = remember { mutableStateOf(story) }
    // The holder is refreshed on every recomposition, so the collector started for a story reads
    // the latest story object.
    storyState.value = story
    val currentStoryId = remember { mutableIntStateOf(-1) }
    // Starts at 0 and is handed to the collector; the row below only shows it on own stories.
    val viewsCount = remember { mutableIntStateOf(0) }
    val seenStoryIds = remember { mutableStateOf<List<Int>>(emptyList()) }
    // -1 means no delete was tapped here; it gates the deletion effect below.
    val deletingId = remember { mutableIntStateOf(-1) }
    val uiState = viewModel.uiState.collectAsState()
    // Resolved during composition because stringResource cannot be called inside the effect's
    // coroutine.
    val deletedMessage = stringResource(R.string.stories_delete)

    // Both conditions are needed: a deleted flag in the view model's state does nothing unless a
    // delete was tapped on this overlay.
    if (uiState.value.isDeleted && deletingId.intValue != -1) {
        // Keyed on the id, so the broadcast, toast and close run once per deleted story rather
        // than on every recomposition.
        LaunchedEffect(deletingId.intValue) {
            // Other screens drop the deleted story on this broadcast.
            val intent = Intent("STORY_HAS_BEEN_UPDATED").apply {
                putExtra("BR_STORIES_ID", deletingId.intValue)
                putExtra("STORIES_UPDATE_ACTION", "STORIES_DELETED_ACTION")
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Toast.makeText(context, deletedMessage, Toast.LENGTH_LONG).show()
            // The viewer closes only after the deletion has been announced.
            onFinished()
        }
    }

    // Restarted whenever the pager state or the story changes; snapshotFlow emits the pager's
    // current page each time it changes.
    LaunchedEffect(pagerState, story) {
        snapshotFlow { pagerState.currentPage }.collect(
            StoryViewedCollector(
                pageIndex, storyState, scope, currentStoryId, viewsCount, seenStoryIds, viewModel, context
            )
        )
    }

    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // Each slice is one story of this group. storyIndex marks the current slice and each step
        // lasts 15000 ms, so a group of 3 stories spans 45 s. The bar pauses while playback is
        // off, and a completed bar calls onSliceFinished(true).
        SlicedProgressBar(
            pageCount = storyCount,
            currentPage = storyIndex,
            startPage = pageIndex,
            stepDurationMillis = 15000,
            isEnabled = false,
            isPaused = !playbackEnabled,
            onStepChanged = onNext,
            onComplete = { onSliceFinished(true) },
            pagerState = pagerState,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = stories.image,
                contentDescription = null,
                modifier = Modifier.size(32.dp).clip(CircleShape),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null author name shows as an empty label, and the weight pushes the controls that
            // follow to the end of the row.
            Text(text = stories.name ?: "", color = Color.White, modifier = Modifier.weight(1f))
            if (isOwnStory) {
                Text(text = viewsCount.intValue.toString(), color = Color.White)
                // A story with a null id cannot be deleted. Otherwise its id is stored before the
                // request is launched, so the deletion effect knows which story to announce.
                IconButton(onClick = {
                    story.id?.let { id ->
                        deletingId.intValue = id
                        scope.launch { viewModel.deleteStory(id) }
                    }
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White)
                }
            }
            Box {
                // Close ends the viewer directly through onFinished, without touching the view
                // model.
                IconButton(onClick = onFinished) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
