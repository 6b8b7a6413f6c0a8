// Stand-in for the minified Media3 name player.PlayerBuilder: DefaultRenderersFactory.
package player

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

class PlayerBuilder(context: Context) : DefaultRenderersFactory(context) {
    /** Whether a decoder that fails to start is replaced by a lower-priority one. */
    var decoderFallbackEnabled: Boolean = false
        set(value) {
            field = value
            setEnableDecoderFallback(value)
        }
}
