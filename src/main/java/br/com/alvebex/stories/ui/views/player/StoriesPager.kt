/*
 * Lays out story groups in a horizontal pager and draws a loading message while the stories view
 * model reports loading. Playback, progress and the current story index are remembered here once
 * and handed to every page along with the pager state, scope, view model and context, so all pages
 * read and write the same values.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import br.com.alvebex.stories.R
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import com.garreno.app.ui.stories.model.Stories
import components.LoadingMessage
import org.koin.androidx.compose.koinViewModel

/**
 * The story groups side by side, one page each, opened at index; onClose runs after the last story
 * of the last group.
 */
@Composable
fun StoriesPager(
    index: Int,
    stories: List<Stories>,
    onClose: () -> Unit,
) {
    // pageCount is a lambda that the pager reads again as needed, so it follows the size of the
    // list it captured; initialPage only applies when the state is first created.
    val pagerState = rememberPagerState(initialPage = index, pageCount = { stories.size })
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // koinViewModel resolves one instance per owner, so every page receives the same view model.
    val viewModel = koinViewModel<StoriesViewModel>()
    // Each new state from the view model recomposes this function, which adds or drops the loading
    // message below.
    val uiState = viewModel.uiState.collectAsState()
    // remember keeps these across recompositions; each MutableState is passed whole, so a page's
    // write is seen by the others.
    val playbackEnabled = remember { mutableStateOf(true) }
    val progress = remember { mutableIntStateOf(0) }
    val storyIndex = remember { mutableIntStateOf(index) }

    HorizontalPager(state = pagerState) { pageIndex ->
        FenviLixPage(
            pagerState, pageIndex, stories, scope, viewModel, context,
            playbackEnabled, progress, storyIndex, onClose
        )
    }

    if (uiState.value.isLoading) {
        LoadingMessage(stringResource(R.string.stories_loading), 0f, 0f, 0f, 0f, 0f, 0f)
    }
}
