/*
 * Builds the Clips screen for its host fragment and picks a loading, error, empty or pager branch
 * from the view model's UI state. The view model comes from Koin after the clip modules are
 * loaded, and its state flow is collected as Compose state that every branch and each pager page
 * read. Page changes go to the view model, and the fragment's bottom bar height pads every branch.
 */
package br.com.alvebex.clips

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import br.com.alvebex.clips.viewmodel.ClipsViewModel
import com.bumptech.glide.c_2
import components.LoadingView
import di.clipsModule
import di.clipsViewModelModule
import feedback.EmptyState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.loadKoinModules
import system.ScreenSetup
import utils.loadingStyle

class ClipsScreen(private val fragment: ClipsFragment) {

    @Composable
    fun Content() {
        ScreenSetup()
        loadKoinModules(listOf(clipsModule, clipsViewModelModule))

        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val viewModel: ClipsViewModel = koinViewModel()
        val uiState = viewModel.uiState.collectAsState()
        // pageCount is a lambda that reads uiState, so the pager's page count follows the clip
        // list as it grows or shrinks.
        val pagerState = rememberPagerState(pageCount = { uiState.value.clips.size })
        val flingBehavior = PagerDefaults.flingBehavior(state = pagerState)

        // snapshotFlow emits the initial page and then only changed values, so onPageChanged is
        // not called again while the page stays the same.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                viewModel.onPageChanged(page)
            }
        }

        // Altura da barra inferior do fragment, convertida de px para dp
        val currentDensity = LocalDensity.current
        // A null height gives 0.dp; for example, 168 px at density 2.625 becomes 64 dp.
        val bottomPadding = fragment.bottomBarHeight.value?.let { with(currentDensity) { it.toDp() } } ?: 0.dp

        // Loading is checked first, then a non-blank error, then an empty list, so only a
        // non-empty list reaches the pager.
        if (uiState.value.isLoading) {
            LoadingView(
                Modifier.fillMaxSize()
                    .padding(bottom = bottomPadding)
                    .navigationBarsPadding()
                    .loadingStyle()
            )
        } else {
            val errorMessage = uiState.value.errorMessage
            if (!errorMessage.isNullOrBlank()) {
                // The trailing lambda calls retry on the view model.
                c_2.b(
                    Modifier.padding(horizontal = 30.dp, vertical = bottomPadding).navigationBarsPadding(),
                    0,
                    0,
                    0,
                    0,
                ) { viewModel.retry() }
            } else if (uiState.value.clips.isEmpty()) {
                EmptyState(
                    Modifier.padding(horizontal = 30.dp, vertical = bottomPadding).navigationBarsPadding(),
                    2132017426,
                    2132017425,
                    2131231321,
                )
            } else {
                // beyondViewportPageCount = 1 keeps one page composed on each side, so neighbours
                // build their player but do not play, because their isCurrentPage is false.
                VerticalPager(
                    state = pagerState,
                    modifier = Modifier.padding(bottom = bottomPadding).navigationBarsPadding(),
                    beyondViewportPageCount = 1,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    flingBehavior = flingBehavior,
                ) { page ->
                    ClipsPagerContent(
                        pagerState = pagerState,
                        viewModel = viewModel,
                        uiState = uiState,
                        fragment = fragment,
                        scope = scope,
                        density = density,
                        page = page,
                    )
                }
            }
        }
    }
}
