/*
 * Maps each player state emitted by the media service onto the audio player's views. It passes the
 * end and errors up to the parent fragment when that fragment implements PlayerControlsListener.
 */
package controls

import androidx.media3.common.C
import app.player2.Buffering
import app.player2.Ended
import app.player2.PlayerErrorState
import app.player2.Playing
import app.player2.Progress
import app.player2.Ready
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import kotlinx.coroutines.flow.FlowCollector
import lessondetail.PlayerControlsListener
import timeutil.TimeFormatter

/**
 * Shows the media service's player states on the audio player (kind 0): loading, duration,
 * position and play state. The end and errors are reported to the lesson screen holding it.
 */
class PlayerStateCollector(val fragment: AudioPlayerFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null when the parent fragment is not a PlayerControlsListener, and then Ended and error
        // states are dropped.
        val parent = fragment.parentFragment as? PlayerControlsListener
        when (value) {
            is Buffering -> fragment.toggleLoading(true)
            is Ready -> {
                fragment.toggleLoading(false)
                // C.TIME_UNSET means the duration is not known yet, so the progress range is left
                // as it is.
                if (value.duration != C.TIME_UNSET) fragment.updateProgress(value.duration, false)
            }
            is Progress -> fragment.binding?.apply {
                seekBar.progress = value.position.toInt()
                // Clamped to the slider's range: a position of 61 000 with a 0..60 000 range shows
                // at 60 000.
                slider.value = value.position.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
                timeView.text = TimeFormatter.formatDuration(value.position)
            }
            is Playing -> fragment.binding?.apply {
                repeatButton.isSelected = value.isPlaying
                playButton.isSelected = value.isPlaying
            }
            is Ended -> parent?.onLessonFinished()
            is PlayerErrorState -> parent?.onPlayerError()
        }
    }
}
