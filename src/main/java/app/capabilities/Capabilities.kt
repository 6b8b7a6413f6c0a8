package app.capabilities

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/**
 * The audio output capabilities of the device.
 */
object Capabilities {
    /**
     * The capabilities for [attributes] on [routedDevice], from an HDMI audio plug [intent] when
     * it tells that the plug was removed, else as the device reports them now.
     */
    @JvmStatic
    fun fromIntent(
        context: Context,
        intent: Intent?,
        attributes: AudioAttributes,
        routedDevice: AudioDeviceInfo?
    ): AudioCapabilities {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1) == 0) {
            return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        }
        return AudioCapabilities.getCapabilities(context, attributes, routedDevice)
    }
}
