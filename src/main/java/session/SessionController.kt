package session

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.session.MediaController

/**
 * A controller connected to a session, as a notification reads it.
 */
class SessionController(@JvmField val controller: MediaController) {
    fun getTimeline(): Timeline = controller.currentTimeline

    fun getPlaybackState(): Int = controller.playbackState

    fun addListener(listener: Player.Listener) {
        controller.addListener(listener)
    }
}
