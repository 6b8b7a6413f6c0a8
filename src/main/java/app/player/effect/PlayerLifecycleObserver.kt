package app.player.effect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Follows the screen's lifecycle for [player]: pauses it on pause/stop and tells [setState] true,
 * resumes it on resume when [shouldPlay] (the state when registered) and [playWhenReady] both hold
 * and tells [setState] false, and releases it on destroy.
 */
class PlayerLifecycleObserver(
    private val shouldPlay: Boolean,
    private val player: ExoPlayer,
    private val playWhenReady: Boolean,
    private val setState: (Any?) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (shouldPlay && playWhenReady) {
                    player.playWhenReady = true
                }
                setState(false)
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                player.playWhenReady = false
                setState(true)
            }
            Lifecycle.Event.ON_DESTROY -> player.release()
            else -> Unit
        }
    }
}
