package controls

import android.view.View
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment

/**
 * The audio player's buttons. Kind 0: next playback speed (0.5x to 2x, then back to 0.5x).
 * Kind 1: forward 15 s. Kind 2: back 15 s. Kind 3: play or pause.
 */
class PlayerClickListener(val fragment: AudioPlayerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = fragment.mediaController?.controller ?: return
        when (kind) {
            0 -> {
                val next = SPEEDS.firstOrNull { it > fragment.playbackSpeed } ?: SPEEDS.first()
                controller.setPlaybackSpeed(next)
                fragment.playbackSpeed = next
                fragment.updateSpeedLabel()
            }
            1 -> {
                val target = controller.currentPosition + STEP_MS
                controller.seekTo(if (controller.duration > 0L) minOf(target, controller.duration) else target)
            }
            2 -> controller.seekTo(maxOf(0L, controller.currentPosition - STEP_MS))
            else -> if (controller.isPlaying) controller.pause() else controller.play()
        }
    }

    companion object {
        const val STEP_MS: Long = 15_000L
        val SPEEDS: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    }
}
