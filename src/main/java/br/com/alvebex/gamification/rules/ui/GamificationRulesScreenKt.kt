/*
 * Shows the gamification rules screen from the view model's state: a loading indicator while a
 * fetch runs, otherwise a scaffold whose top bar gets the navigation controller and whose content
 * renders the state. The fetch starts from a LaunchedEffect, so it runs when the screen first
 * enters composition.
 */
package br.com.alvebex.gamification.rules.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController as d_2
import br.com.alvebex.gamification.rules.viewModel.GamificationRulesViewModel
import br.com.alvebex.gamification.rules.viewModel.getGamificationRules
import app.ranking.ui.renderLoadingIndicator
import org.koin.androidx.compose.koinViewModel

@Composable()
public fun GamificationRulesScreen(backStackEntry: d_2) {
    val viewModel: GamificationRulesViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // The fetch sets isLoading to true before calling the API, so the indicator replaces the
    // scaffold until a result or failure arrives.
    if (uiState.isLoading) {
        renderLoadingIndicator()
    } else {
        Scaffold(
            modifier = Modifier.padding(top = 32.dp),
            topBar = { GamificationRulesTopBar(backStackEntry) },
            content = { GamificationRulesContent(uiState) }
        )
    }
    // Keyed on Unit, this runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { viewModel.getGamificationRules() }
}
