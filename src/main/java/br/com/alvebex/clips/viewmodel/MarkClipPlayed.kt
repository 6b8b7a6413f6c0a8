/*
 * Reports one clip as played to the API; errors are only printed.
 */
package br.com.alvebex.clips.viewmodel

internal suspend fun ClipsViewModel.markClipPlayed(clipId: Int) {
    try {
        repository.api.markClipPlayed(clipId.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
