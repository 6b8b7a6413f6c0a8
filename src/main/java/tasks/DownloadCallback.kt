package tasks

import android.view.View
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment

/**
 * Reacts to a lesson's download state. Kind 10 (video player): a downloaded lesson plays its one
 * local file, so the quality picker is hidden; otherwise it shows as the tracks allow.
 */
class DownloadCallback(val fragment: ExoPlayerVideoFragment, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        if (downloaded) {
            fragment.binding?.qualityButton?.visibility = View.GONE
        } else {
            fragment.updateTrackSelectionVisibility()
        }
    }
}
