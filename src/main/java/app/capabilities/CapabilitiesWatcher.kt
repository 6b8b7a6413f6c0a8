package app.capabilities

import androidx.media3.common.AudioAttributes
import android.media.AudioDeviceInfo
import androidx.media3.exoplayer.audio.AudioCapabilities

/**
 * Watches the audio capabilities for [attributes] on [routedDevice] and tells [listener] when they change.
 */
class CapabilitiesWatcher(
    private val listener: (AudioCapabilities) -> Unit,
    @JvmField var attributes: AudioAttributes,
    @JvmField var routedDevice: AudioDeviceInfo?
) {
    private var capabilities: AudioCapabilities? = null

    fun onCapabilitiesChanged(newCapabilities: AudioCapabilities) {
        if (newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener(newCapabilities)
        }
    }
}
