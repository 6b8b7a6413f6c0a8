/*
 * Records playback progress for a lesson in its stored download record, and does nothing when no
 * record exists for the media id.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import androidx.media3.common.MediaItem
import com.garreno.persistence.download.DownloadActions

internal open class LessonSeenUpdate(
    private val service: MediaService,
    private val pendingItem: MediaItem,
    private val percent: Int,
    private val seconds: Int
) {
    suspend fun run() = service.run {
        // The media id must parse as an Int, otherwise toInt throws before anything is stored.
        val downloadItem =
            DownloadActions.findDownloadItem(pendingItem.mediaId.toInt(), this)
        if (downloadItem != null) {
            // Seen becomes true when the new or the stored percent reaches 80, so stored 85 with
            // new 40 keeps it true. The stored percent only grows, while the last position is
            // always overwritten.
            downloadItem.lesson_seen = maxOf(percent, downloadItem.lesson_percent_seen ?: 0) >= 80
            if (percent > (downloadItem.lesson_percent_seen
                    ?: 0)
            ) downloadItem.lesson_percent_seen = percent
            downloadItem.lesson_last_time_seconds = seconds
            DownloadActions.updateDownloadItem(this, downloadItem)
        }
    }
}
