/*
 * Fetches the gamification rules in the view model's scope, raising isLoading first and then
 * storing either the response with its success flags or a failed state.
 */
package br.com.alvebex.gamification.rules.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.gamification.GamificationRulesUiState

public fun GamificationRulesViewModel.getGamificationRules() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        val response = try {
            repository.api.getGamificationRules()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    gamificationRulesSuccessful = false,
                    gamificationRulesFailed = true
                )
            }
            return@launch
        }
        // Replaces the whole state, so a previous response is dropped when the new body is null.
        _uiState.update {
            GamificationRulesUiState(
                isLoading = false,
                gamificationRulesSuccessful = response.isSuccessful,
                gamificationRulesFailed = response.isSuccessful.not(),
                gamificationRulesResponse = response.body()
            )
        }
    }
}
