/*
 * Keeps the ranking screen's state in a MutableStateFlow that starts from a default RankingUiState
 * and exposes it read-only as uiState. _uiState is internal, so code in the same module, such as
 * getRanking, can write it.
 */
package br.com.alvebex.gamification.ranking.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ranking.RankingRepository
import rankingstate.RankingUiState

/**
 * Holds the ranking screen's state; getRanking() fills it from the server.
 */
class RankingViewModel(val repository: RankingRepository) : ViewModel() {
    internal val _uiState: MutableStateFlow<RankingUiState> = MutableStateFlow(RankingUiState())
    val uiState: StateFlow<RankingUiState> = _uiState.asStateFlow()
}
