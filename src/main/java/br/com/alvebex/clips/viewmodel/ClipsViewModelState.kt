package br.com.alvebex.clips.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.AppRepository
import com.garreno.app.domain.clips.Clip
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uistate.ClipsUiState

/**
 * The clips feed: loads the first page at once and the next one as the user nears the end, and
 * reports views, plays and likes to the server.
 */
class ClipsViewModel(val repository: AppRepository) : ViewModel() {
    internal val _state: MutableStateFlow<ClipsUiState> = MutableStateFlow(ClipsUiState())
    val uiState: StateFlow<ClipsUiState> = _state.asStateFlow()

    /** Set once the server had no clip left to add: the end of the list asks for no more. */
    private var endReached: Boolean = false

    init {
        viewModelScope.launch { loadClips() }
    }

    /**
     * Loads the next page when the second-to-last clip shows, no page is loading and the server
     * still had clips to add.
     */
    fun onPageChanged(page: Int) {
        val clips = _state.value.clips
        if (!endReached && clips.isNotEmpty() && page >= clips.size - 2 && clips.none { it.isPlaceholder }) {
            viewModelScope.launch {
                loadMoreClips(ArrayList(clips.map { it.id }))
                endReached = _state.value.clips.size == clips.size
            }
        }
    }

    /** Loads again after an error, keeping the clips already shown. */
    fun retry() {
        _state.value = _state.value.copy(errorMessage = null)
        viewModelScope.launch { loadClips() }
    }

    /** Starts the feed over from its first page. */
    fun reload() {
        endReached = false
        _state.value = ClipsUiState()
        viewModelScope.launch { loadClips() }
    }

    /** The loading placeholder at the end of the list is no clip: only real clips are marked viewed. */
    fun onClipViewed(clip: Clip) {
        if (!clip.isPlaceholder) viewModelScope.launch { markClipViewed(clip.id) }
    }

    /** The first second played counts the clip as played. */
    fun onProgress(clip: Clip, seconds: Int) {
        viewModelScope.launch { markClipPlayed(clip.id) }
    }

    /**
     * A double tap likes the clip as shown now (the gesture may hold an older copy); one already
     * liked stays liked.
     */
    suspend fun likeClip(clip: Clip, page: Int) {
        val shown = _state.value.clips.getOrNull(page)?.takeIf { it.id == clip.id } ?: clip
        if (!shown.liked) setLiked(shown, page, true)
    }

    /** Shows the new like state at once, then tells the server. */
    suspend fun setLiked(clip: Clip, page: Int, liked: Boolean) {
        val clips = _state.value.clips.toMutableList()
        if (page in clips.indices && clips[page].id == clip.id) {
            val count = clip.likesCount + if (liked == clip.liked) 0 else if (liked) 1 else -1
            clips[page] = clip.copy(liked = liked, likesCount = count)
            _state.value = _state.value.copy(clips = clips)
        }
        if (liked) likeClip(clip.id) else unlikeClip(clip.id)
    }
}
