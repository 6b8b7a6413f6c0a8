package br.com.alvebex.stories.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garreno.app.ui.stories.model.SeenStoryRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException
import app.repo.AppRepository
import state.StoriesUiState

class StoriesViewModel(val repository: AppRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(StoriesUiState(false, false))
    val uiState = _uiState.asStateFlow()

    suspend fun deleteStory(id: Int) {
        _uiState.update {
            it.copy(isLoading = true)
        }

        try {
            // The id is sent as a string, along with an empty Any() body.
            val response = repository.api.deleteStory(id.toString(), Any())

            // The loading flag is cleared once the delete call returns or fails. The response field then
            // holds the call's isSuccessful result.
            _uiState.update {
                it.copy(isLoading = false, response = response.isSuccessful)
            }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(isLoading = false, response = false)
            }
            if (e is CancellationException) throw e
        }
    }

    /**
     * Marks the story seen on the server; once it is, the other screens learn of it through the
     * local broadcast STORY_HAS_BEEN_UPDATED.
     */
    suspend fun registerView(context: Context, storyId: Int) {
        val response = repository.api.markStorySeen(SeenStoryRequest(listOf(storyId)))
        if (response.isSuccessful) {
            val intent = Intent("STORY_HAS_BEEN_UPDATED").apply {
                putExtra("BR_STORIES_ID", storyId)
                putExtra("STORIES_UPDATE_ACTION", "STORIES_SEEN_ACTION")
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
