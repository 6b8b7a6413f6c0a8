/*
 * Reports one clip as viewed to the API; errors are only printed.
 */
package br.com.alvebex.clips.viewmodel

internal suspend fun ClipsViewModel.markClipViewed(clipId: Int) {
    try {
        repository.api.markClipViewed(clipId.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
