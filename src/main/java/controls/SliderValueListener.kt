package controls

import com.google.android.material.slider.Slider
import timeutil.TimeFormatter

/** Keeps the audio player's slider announcing its position (for accessibility). */
class SliderValueListener : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        slider.contentDescription = TimeFormatter.formatDuration(value.toLong())
    }
}
