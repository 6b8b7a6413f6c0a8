package videoplayer

import android.view.View
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import lessondetail.PlayerControlsListener

/**
 * Follows the player view's controller: when it shows, the quality picker is refreshed and the
 * parent screen is told the player was tapped.
 */
@UnstableApi
class PlayerControlListener(val fragment: ExoPlayerVideoFragment) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            fragment.binding?.qualityButton?.visibility =
                if (fragment.getVideoFormats().size > 1) View.VISIBLE else View.GONE
            (fragment.parentFragment as? PlayerControlsListener)?.onPlayerTapped()
        }
    }
}
