/*
 * Fetches clips and appends them to the state's existing list, setting isLoading during the
 * request and storing the error message on failure.
 */
package br.com.alvebex.clips.viewmodel

import com.garreno.app.domain.clips.Clip

internal suspend fun ClipsViewModel.loadClips() {
    _state.value =
        _state.value.copy(
            isLoading = true,
        )

    try {
        val response = repository.api.getClips()
        // A null or non-list body fails this cast and lands in the catch.
        val clips = response.body() as ArrayList<Clip>

        _state.value =
            _state.value.copy(
                clips = _state.value.clips + clips,
                isLoading = false,
            )
    } catch (e: Exception) {
        _state.value =
            _state.value.copy(
                isLoading = false,
                errorMessage = e.message,
            )
    }
}
