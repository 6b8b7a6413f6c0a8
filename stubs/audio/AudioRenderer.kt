// Stand-in for Media3's shrunk audio renderer: eventDispatcher tells its listener of audio events
// on the listener's handler (none when handler is null).
package audio

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener

class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher) {

    /** The listener of a renderer's audio events and the handler they are posted to. */
    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioRendererEventListener?)
}
