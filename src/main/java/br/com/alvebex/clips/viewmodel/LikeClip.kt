/*
 * Sends a like for one clip; errors are only printed.
 */
package br.com.alvebex.clips.viewmodel

internal suspend fun ClipsViewModel.likeClip(clipId: Int) {
    try {
        repository.api.likeClip(clipId.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
