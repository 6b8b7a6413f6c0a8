package app.render

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener

/** Where an audio renderer's events go: [listener], told on [handler]'s thread (none when null). */
class AudioEventDispatcher(val handler: Handler?, val listener: AudioRendererEventListener?)
