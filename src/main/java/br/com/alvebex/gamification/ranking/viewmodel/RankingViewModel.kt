package br.com.alvebex.gamification.ranking.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rankingstate.RankingUiState

public fun RankingViewModel.getRanking() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }
        val response = repository.api.getRanking()
        // The whole state is replaced, so isLoading clears, success and error are always
        // opposites, and response holds whatever body() returns.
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
