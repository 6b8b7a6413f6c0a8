/*
 * Media3 session callback that answers playback-resumption requests asynchronously and asks the
 * service to stop when a controller disconnects. A resumption request gets an empty SettableFuture
 * back at once. A coroutine on the service scope then receives that future through the
 * two-argument onPlaybackResumption and completes it.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.launch

class MediaServiceSessionCallback(private val service:MediaService):MediaSession.Callback {

    override fun onPlaybackResumption(mediaSession:MediaSession,controller:MediaSession.ControllerInfo):ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        if(cc.a_2.b()>0){
            cc.a_2.a()
        }
        val future=SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        // The future has to be returned at once, so the coroutine does the work and must complete
        // it.
        service.scope.launch{
            onPlaybackResumption(service,future)
        }
        return future
    }

    override fun onDisconnected(session:MediaSession,controller:MediaSession.ControllerInfo) {
        service.stopIfIdle()
        if(cc.a_2.b()>0){
            cc.a_2.a()
        }
    }
}
