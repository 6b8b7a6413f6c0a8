/*
 * Keeps the gamification rules screen's state in a flow. The view model writes it, and the screen
 * can only observe it.
 */
package br.com.alvebex.gamification.rules.viewModel

import androidx.lifecycle.ViewModel
import app.gamification.GamificationRulesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import rules.RulesRepository

/**
 * Holds the rules screen's state; getGamificationRules() fills it from the server.
 */
class GamificationRulesViewModel(val repository: RulesRepository) : ViewModel() {
    /**
     * Starts with three false flags and a null last value, so observers see that state until
     * something writes a new one. Being internal, code in the same module can set it.
     */
    internal val _uiState: MutableStateFlow<GamificationRulesUiState> =
        MutableStateFlow(GamificationRulesUiState(false, false, false, null))
    /**
     * A read-only view of _uiState. A new collector gets the latest value at once and then each
     * later change; equal consecutive values are not re-emitted.
     */
    val uiState: StateFlow<GamificationRulesUiState> = _uiState.asStateFlow()
}
