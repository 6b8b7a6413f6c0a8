package app.render

import androidx.media3.exoplayer.audio.AudioRendererEventListener

/** Tells the dispatcher's listener one event; [kind] 1 is an audio sink error held in [argument]. */
class EventRunnable(
    private val dispatcher: AudioEventDispatcher,
    private val argument: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener: AudioRendererEventListener = dispatcher.listener ?: return
        when (kind) {
            1 -> listener.onAudioSinkError(argument as Exception)
        }
    }
}
