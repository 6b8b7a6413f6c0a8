package app.audiosettings

import androidx.camera.video.internal.audio.AudioSettings

/** Defaults shared by audio settings. */
object AudioSettingsDefaults {
    /** The commonly supported sample rates, in Hz. */
    val defaults: List<Int> = AudioSettings.COMMON_SAMPLE_RATES
}
