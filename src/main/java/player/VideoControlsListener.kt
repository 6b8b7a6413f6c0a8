package player

import androidx.media3.common.Format

/**
 * What a post's video controls ask of the screen that holds them.
 */
interface VideoControlsListener {
    fun showVideoHelpDialog()
    fun showQualityDialog(formats: ArrayList<Format>)
    fun showSpeedDialog(speeds: ArrayList<Float>)
    fun onFullscreenRequested()
    fun onOrientationUnlocked()
    fun onSeekStarted()
    fun onSeekEnded()
    fun onNavigateBack()
    /** Picture-in-picture takes the post's portrait or landscape aspect. */
    fun updatePipAspect()
}
