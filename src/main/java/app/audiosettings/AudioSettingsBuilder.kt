package app.audiosettings

import androidx.camera.video.internal.audio.AudioSettings

/** Collects the resolved audio settings and builds the served CameraX [AudioSettings]. */
class AudioSettingsBuilder {
    var audioSource: Int = -1
    var sampleRate: Int = -1
    var channelCount: Int = -1
    var audioFormat: Int = -1

    /** Capture and encode use the same [sampleRate]. */
    fun build(): AudioSettings = AudioSettings.builder()
        .setAudioSource(audioSource)
        .setCaptureSampleRate(sampleRate)
        .setEncodeSampleRate(sampleRate)
        .setChannelCount(channelCount)
        .setAudioFormat(audioFormat)
        .build()
}
