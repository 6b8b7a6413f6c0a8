package controls

import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.google.android.material.slider.Slider

/**
 * Dragging the audio player's slider: progress updates stop while dragging, and the player seeks
 * to where it was let go.
 */
class SliderTouchListener(val fragment: AudioPlayerFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        fragment.mediaService.startOrStopProgressJob(false)
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.mediaController?.seekTo(0, slider.value.toLong())
        fragment.mediaService.startOrStopProgressJob(true)
    }
}
