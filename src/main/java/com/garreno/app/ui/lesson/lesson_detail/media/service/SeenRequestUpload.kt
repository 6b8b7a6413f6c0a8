/*
 * Sends seen progress for the pending item to the API. On success it writes the percent into the
 * item's metadata extras and swaps the item into the player at index 0. Both outcomes clear the
 * service's seenRequestPending flag.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import androidx.media3.common.MediaItem
import com.garreno.persistence.model.SeenRequest

internal class SeenRequestUpload(
    private val service: MediaService,
    private val pendingItem: MediaItem,
    private val percent: Int,
    private val seconds: Int,
) {

    suspend fun run() {
        runCatching {
            service.run {
                api.seenLessonSuspend(
                    pendingItem.mediaId,
                    SeenRequest(
                        pendingItem.mediaId.toInt(),
                        seconds,
                        percent,
                    )
                )
            }
        }.onFailure {
            service.seenRequestPending = false
        }.onSuccess {
            // The inner runCatching swallows any failure while replacing the item, so the flag
            // below is still cleared.
            runCatching {
                service.run {
                    val currentMediaIndex = MediaService.initialValue
                    (getPlaybackHolder().player)?.let {
                        // When the item has no extras, the percent is not recorded, but the item
                        // is still replaced.
                        pendingItem.mediaMetadata.extras?.putInt(
                            "current_media_percent_seen",
                            percent
                        )
                        it.replaceMediaItem(currentMediaIndex, pendingItem)
                    }
                }
            }
            service.seenRequestPending = false
        }
    }
}
