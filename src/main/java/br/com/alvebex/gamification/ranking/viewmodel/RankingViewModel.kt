/*
 * Loads the ranking in the view model's scope and publishes each step into _uiState: loading is
 * raised first, then an IOException ends it as an error with no response, while any HTTP response
 * sets success or error from its status.
 */
package br.com.alvebex.gamification.ranking.viewmodel

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rankingstate.RankingUiState

public fun RankingViewModel.getRanking() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        val response = try {
            repository.api.getRanking()
        } catch (e: IOException) {
            _uiState.update { it.copy(isLoading = false, success = false, error = true) }
            return@launch
        }
        // Builds a fresh RankingUiState instead of copying, so any field not passed here takes its
        // default value.
        _uiState.update {
            RankingUiState(
                isLoading = false,
                success = response.isSuccessful,
                error = response.isSuccessful.not(),
                response = response.body()
            )
        }
    }
}
