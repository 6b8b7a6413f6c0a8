package actions

import android.os.Bundle
import com.garreno.app.ui.lesson.lesson_detail.media.service.LessonSeenUpdate
import com.garreno.app.ui.lesson.lesson_detail.media.service.MediaService
import com.garreno.app.ui.lesson.lesson_detail.media.service.SeenRequestUpload
import com.garreno.persistence.model.FileMediaItem
import kotlinx.coroutines.launch

/**
 * The media service's actions, by kind:
 * 0: the service's media item (an empty FileMediaItem until a player fragment hands one over);
 * 1: saves how far the current lesson was watched, locally and on the server, unless a save is
 *    still running. Items that are not lessons ("current_media_type" 1, post videos) are skipped.
 */
class MediaServiceAction(private val service: MediaService, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> FileMediaItem()
        else -> {
            saveSeen()
            Unit
        }
    }

    private fun saveSeen() {
        val player = service.getPlaybackHolder().player ?: return
        val item = player.currentMediaItem ?: return
        val extras: Bundle? = item.mediaMetadata.extras
        if (extras?.getInt("current_media_type", 0) == 1) return
        if (item.mediaId.toIntOrNull() == null || service.seenRequestPending) return
        val duration: Long = player.duration
        if (duration <= 0L) return
        val position: Long = player.currentPosition
        val percent: Int = ((position * 100) / duration).toInt().coerceIn(0, 100)
        val seconds: Int = (position / 1000).toInt()
        service.seenRequestPending = true
        service.scope.launch {
            LessonSeenUpdate(service, item, percent, seconds).run()
            SeenRequestUpload(service, item, percent, seconds).run()
        }
    }
}
