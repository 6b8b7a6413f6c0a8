/*
 * Removes the like from one clip; errors are only printed.
 */
package br.com.alvebex.clips.viewmodel

internal suspend fun ClipsViewModel.unlikeClip(clipId: Int) {
    try {
        repository.api.unlikeClip(clipId.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
