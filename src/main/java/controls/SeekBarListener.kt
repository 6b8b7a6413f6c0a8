package controls

import android.widget.SeekBar
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import timeutil.TimeFormatter

/**
 * The audio player's seek bar (kind 0): the position label follows a drag, and the player seeks
 * when it is let go.
 */
class SeekBarListener(val fragment: AudioPlayerFragment, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) fragment.binding?.timeView?.text = TimeFormatter.formatDuration(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        fragment.mediaService.startOrStopProgressJob(false)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.mediaController?.seekTo(0, seekBar.progress.toLong())
        fragment.mediaService.startOrStopProgressJob(true)
    }
}
