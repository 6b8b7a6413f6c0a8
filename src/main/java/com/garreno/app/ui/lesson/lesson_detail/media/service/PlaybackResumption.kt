package com.garreno.app.ui.lesson.lesson_detail.media.service

import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture

/**
 * The suspend side of MediaServiceSessionCallback.onPlaybackResumption: completes [future] with
 * the item to resume (see PlaybackResumptionTask).
 */
internal suspend fun onPlaybackResumption(
    service: MediaService,
    future: SettableFuture<MediaSession.MediaItemsWithStartPosition>
) {
    PlaybackResumptionTask(service, future).run()
}
