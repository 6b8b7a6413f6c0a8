package session

import androidx.media3.common.Player

/**
 * Listens to the controller a notification keeps for a session.
 */
interface ControllerListener : Player.Listener {
    /** The controller connected; [shouldShowNotification] tells whether the session has something to show. */
    fun onConnected(shouldShowNotification: Boolean)
}
