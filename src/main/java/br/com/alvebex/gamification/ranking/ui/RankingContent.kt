/*
 * Draws the ranking route from RankingViewModel's state: a loading indicator, the scrolling
 * ranking column once a successful response is present, or a toast on error. The state is
 * collected as Compose state, so each new RankingUiState recomposes this function and picks one
 * branch. The fetch itself is started by the effect at the end.
 */
package br.com.alvebex.gamification.ranking.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ranking.ui.renderLoadingIndicator
import app.ranking.ui.renderUserList
import app.ranking.ui.showRankingDetail
import app.ranking.ui.showTopThree
import br.com.alvebex.gamification.ranking.viewmodel.RankingViewModel
import br.com.alvebex.gamification.ranking.viewmodel.getRanking
import com.garreno.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The "ranking" route: the header, the podium and the other users. Back runs onFinish; the rules
 * link navigates to "rules".
 */
@Composable
fun RankingContent(navController: NavHostController, onFinish: () -> Unit) {
    // Koin supplies the view model scoped to the current ViewModelStoreOwner, so recompositions
    // reuse the same instance.
    val viewModel: RankingViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Read into a local so the null check below smart-casts response for the column.
    val response = uiState.response
    // Loading is checked first, so a state that is both loading and successful shows only the
    // indicator.
    if (uiState.isLoading) {
        renderLoadingIndicator()
    } else if (uiState.success && response != null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.ranking_background))
                .verticalScroll(rememberScrollState())
        ) {
            // The header gets navController and onFinish, which it uses for the rules link and for
            // back.
            showRankingDetail(response, navController, onFinish)
            // A null topThree skips the podium; the list below is still drawn.
            response.topThree?.let { showTopThree(it) }
            renderUserList(
                Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 72.dp),
                response.ranking,
                response.scoreLabel ?: ""
            )
        }
    } else if (uiState.error) {
        // On failure only a short toast is shown.
        val context = LocalContext.current
        // Resolved here because stringResource is composable and cannot be called inside the
        // effect.
        val message = stringResource(id = R.string.error_unknown)
        // Keyed on Unit, the toast shows once while the error branch stays composed, and again
        // each time the branch is entered anew.
        LaunchedEffect(Unit) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
    // Keyed on Unit, so the fetch runs once each time this screen enters composition.
    LaunchedEffect(Unit) { viewModel.getRanking() }
}
