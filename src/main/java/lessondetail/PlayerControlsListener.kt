package lessondetail

import androidx.media3.common.Format

/**
 * What a lesson's media child (video, web video or audio player) reports to the lesson screen.
 */
interface PlayerControlsListener {
    fun onExitFullscreen()
    fun onEnterFullscreen()
    fun onBackClicked()
    fun onVideoHelp()
    fun onPlayerError()
    fun onPlaybackStarted()
    fun onPlaybackPaused()
    fun onPlayerTapped()
    fun onSpeedChanged(currentSpeed: Float)
    fun onShowQualityOptions(availableResolutions: ArrayList<Format>)
    fun onShowSpeedOptions(availableSpeeds: ArrayList<Float>)
    fun onPictureInPictureRequested()
    fun onLessonFinished()
    fun onLessonViewed()
    fun onProgressChanged(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean)
}
