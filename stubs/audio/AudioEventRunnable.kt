// Stand-in for an R8-merged Media3 runnable that tells a renderer's event listener of an audio
// track event: kind 0 the track was initialized, 1 it was released.
package audio

class AudioEventRunnable(
    private val dispatcher: AudioRenderer.EventDispatcher,
    private val config: AudioTrackConfig,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listener = dispatcher.listener ?: return
        if (kind == 0) listener.onAudioTrackInitialized(config) else listener.onAudioTrackReleased(config)
    }
}
