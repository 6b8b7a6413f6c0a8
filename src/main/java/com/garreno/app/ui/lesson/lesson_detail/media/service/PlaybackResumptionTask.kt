/*
 * Completes a playback-resumption future with a one-item list that starts at index 0, position 0.
 * The item is the one saved under "current_media_item" in the session store, or else one built
 * from the service's FileMediaItem. The caller supplies the future and reads the result from it,
 * and run sets it synchronously.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.SettableFuture

internal class PlaybackResumptionTask(
    private val service: MediaService,
    private val future: SettableFuture<MediaSession.MediaItemsWithStartPosition>,
) {

    fun run() {
        val currentMediaIndex = MediaService.initialValue
        val futureResult = service.run {
            var mediaItemTmp = sessionManager.store.get(
                MediaItem::class.java,
                "current_media_item"
            ) as MediaItem?
            if (mediaItemTmp == null) {
                // Placeholder item built from the lesson when nothing was saved
                val subConfig = MediaItem.Builder()
                    .setMediaId(getMediaItem().id.toString())
                    .setUri("https://firebasestorage.googleapis.com/v0/b/PROJECT_ID.appspot.com/o/dummyaudio.mp3?alt=media&token=YOUR_TOKEN")
                // The lesson title fills both the title and the album title, and the subtitle
                // fills both the artist and the display title.
                val newMediaMetadata = MediaMetadata.Builder().apply {
                    setArtworkUri(getMediaItem().image?.let { Uri.parse(it) })
                    setTitle(getMediaItem().title)
                    setArtist(getMediaItem().subtitle)
                    setAlbumTitle(getMediaItem().title)
                    setDisplayTitle(getMediaItem().subtitle)
                    setExtras(Bundle().apply {
                        // Stores the lesson type under "current_media_type", or -1 when the type
                        // is null.
                        putInt("current_media_type", getMediaItem().type ?: -1)
                    })
                }.build()
                subConfig.setMediaMetadata(newMediaMetadata)

                mediaItemTmp = subConfig.build()
            }
            // The start position is always 0L, so resumption begins at the start of the item
            // whatever progress was saved elsewhere.
            MediaSession.MediaItemsWithStartPosition(
                listOf(mediaItemTmp),
                currentMediaIndex,
                0L
            )
        }
        future.set(futureResult)
    }

}
