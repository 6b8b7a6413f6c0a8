package lessondetail

import android.os.Bundle
import androidx.media3.common.Format
import com.garreno.app.ui.lesson.lesson_detail.MediaInterface

/**
 * What a lesson's media child (video, web video or audio player) reports to the lesson screen.
 * The players' own callback names ([MediaInterface]) hand on to the lesson screen's.
 */
interface PlayerControlsListener : MediaInterface {
    override fun onExitFullscreen()
    override fun onEnterFullscreen()
    fun onBackClicked()
    fun onVideoHelp()
    fun onPlayerError()
    fun onPlaybackStarted()
    fun onPlaybackPaused()
    fun onPlayerTapped()
    override fun onSpeedChanged(currentSpeed: Float)
    fun onShowQualityOptions(availableResolutions: ArrayList<Format>)
    fun onShowSpeedOptions(availableSpeeds: ArrayList<Float>)
    fun onPictureInPictureRequested()
    fun onLessonFinished()
    fun onLessonViewed()
    override fun onProgressChanged(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean)

    /** The lesson screen picks its media from the lesson itself, so the bundle adds nothing. */
    override fun setup(bundle: Bundle) {}

    /** An HTML lesson body's buttons open the lesson's HTML page. */
    override fun open() {
        if (this is LessonDetailListener) onOpenHtml()
    }

    override fun onPlaybackProgress(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean) =
        onProgressChanged(percent, currentTimeSeconds, isNeedUpdateTotal)

    override fun onPlayerReady() = onPlaybackStarted()

    override fun onPlayingLive() = onPlaybackStarted()

    override fun onVideoPaused() = onPlaybackPaused()

    override fun onVideoEnded() = onLessonFinished()

    override fun onWatchMilestoneReached() = onLessonViewed()
}
