package videoplayer

import app.player2.Ended
import app.player2.PlayerErrorState
import app.player2.Playing
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import kotlinx.coroutines.flow.FlowCollector
import lessondetail.PlayerControlsListener

/**
 * Collects the media service's flows for the video player. Kind 0: player states, shown on the
 * play button and reported to the parent screen. Kind 1: whether tracks are available, which
 * refreshes the quality picker.
 */
class PlaybackFlowCollector(val fragment: ExoPlayerVideoFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val parent = fragment.parentFragment as? PlayerControlsListener
        if (kind == 1) {
            if (value == true) fragment.updateTrackSelectionVisibility()
            return
        }
        when (value) {
            is Playing -> {
                fragment.binding?.playButton?.isSelected = value.isPlaying
                if (value.isPlaying) parent?.onPlaybackStarted() else parent?.onPlaybackPaused()
            }
            is Ended -> parent?.onLessonFinished()
            is PlayerErrorState -> parent?.onPlayerError()
        }
    }
}
