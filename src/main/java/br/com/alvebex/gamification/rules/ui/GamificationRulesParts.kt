/*
 * Builds the two parts of the rules screen: a top bar whose back icon pops the navigation back
 * stack, and a body that passes the screen state to RankingContentLambda.
 */
package br.com.alvebex.gamification.rules.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.gamification.GamificationRulesUiState
import app.ranking.ui2.RankingContentLambda
import app.ui.theme.appFontFamily
import com.garreno.app.R

/**
 * Title bar of the rules screen; back returns to the ranking.
 */
@Composable
fun GamificationRulesTopBar(navController: NavController) {
    // The bar uses the same background color resource as the ranking column.
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.rules_title), fontFamily = appFontFamily) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
            }
        },
        backgroundColor = colorResource(id = R.color.ranking_background)
    )
}

/**
 * Body of the rules screen: the alert, the title and the rule list, drawn by RankingContentLambda.
 */
@Composable
fun GamificationRulesContent(uiState: GamificationRulesUiState) {
    // Gives a single State object across recompositions whose value is always the latest uiState,
    // so RankingContentLambda reads current data through it.
    val state = rememberUpdatedState(uiState)
    // Empty PaddingValues: the body is given no extra inset padding.
    RankingContentLambda(state).invoke(PaddingValues())
}
