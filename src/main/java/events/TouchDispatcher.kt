package events

import androidx.media3.session.MediaController

/**
 * The listener of a media controller built by a player screen ([kind] 13: the audio player). It
 * keeps Media3's default answers: custom commands are not supported and the session's extras and
 * layout are taken as they come.
 */
class TouchDispatcher(val kind: Int) : MediaController.Listener
