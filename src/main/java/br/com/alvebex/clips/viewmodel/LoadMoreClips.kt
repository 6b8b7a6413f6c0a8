/*
 * Fetches another page of clips for the given ids, showing one placeholder at the list end during
 * the request and removing it afterwards.
 */
package br.com.alvebex.clips.viewmodel

import com.garreno.app.domain.clips.Clip

internal suspend fun ClipsViewModel.loadMoreClips(clipIds: ArrayList<Int>) {
    try {
        // Show a placeholder item at the end of the list while the next page loads
        _state.value =
            _state.value.copy(
                clips =
                    _state.value.clips +
                        listOf(
                            Clip(
                                isPlaceholder = true,
                            ),
                        ),
            )

        // The ids go as one string in a one-element array, e.g. ids 4 and 7 become "[4, 7]".
        val response = repository.api.getMoreClips(arrayOf(clipIds.toString()))
        val clips = response.body() as ArrayList<Clip>

        _state.value =
            _state.value.copy(
                clips = _state.value.clips.filter { !it.isPlaceholder } + clips,
            )
    } catch (e: Exception) {
        // On failure every placeholder is dropped; no error message is recorded.
        _state.value =
            _state.value.copy(
                clips = _state.value.clips.filter { !it.isPlaceholder },
            )
    }
}
