package br.com.alvebex.stories.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.repo.AppRepository
import state.StoriesUiState

class StoriesViewModel(val repository: AppRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(StoriesUiState(false, false))
    val uiState = _uiState.asStateFlow()

    suspend fun deleteStory(id: Int) {
        _uiState.update {
            it.copy(isLoading = true)
        }

        // The id is sent as a string, along with an empty Any() body.
        val response = repository.api.deleteStory(id.toString(), Any())

        // The loading flag is cleared only after the delete call returns. The response field then
        // holds the call's isSuccessful result.
        _uiState.update {
            it.copy(isLoading = false, response = response.isSuccessful)
        }
    }
}
