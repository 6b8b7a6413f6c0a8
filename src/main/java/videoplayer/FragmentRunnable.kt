package videoplayer

import androidx.media3.common.Player
import app.nav.StoriesPreviewSupplier
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.persistence.model.FileMediaItem

/**
 * The video player's deferred steps. Kind 1: the media controller future completed; keep the
 * controller, fill the media item from the lesson or post, bind the view and load the media
 * (starting at the start position). Kind 0: some time after binding, the player counts as
 * prepared; an idle player is prepared again.
 */
class FragmentRunnable(val fragment: ExoPlayerVideoFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val future = fragment.controllerFuture ?: return
                val controller = try {
                    future.get()
                } catch (e: Exception) {
                    return
                }
                fragment.mediaController = controller
                val item = StoriesPreviewSupplier(fragment, 9).invoke() as FileMediaItem
                fragment.mediaItem.id = item.id
                fragment.mediaItem.title = item.title
                fragment.mediaItem.subtitle = item.subtitle
                fragment.mediaItem.image = item.image
                fragment.mediaItem.type = item.type
                fragment.mediaItem.url = item.url
                val isNewMedia = controller.currentMediaItem?.localConfiguration?.uri != fragment.mediaUri
                fragment.attachPlayerView()
                fragment.loadMediaItem()
                if (isNewMedia && fragment.startPosition > 0L) {
                    controller.seekTo(fragment.startPosition)
                }
            }
            else -> {
                fragment.isPrepared = true
                val controller = fragment.mediaController ?: return
                if (controller.playbackState == Player.STATE_IDLE) controller.prepare()
                fragment.updateTrackSelectionVisibility()
            }
        }
    }
}
