package uistate

import com.garreno.app.domain.clips.Clip

/**
 * The clips feed: the clips loaded so far, whether a load runs, and the last load error.
 */
data class ClipsUiState(
    val clips: List<Clip> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
