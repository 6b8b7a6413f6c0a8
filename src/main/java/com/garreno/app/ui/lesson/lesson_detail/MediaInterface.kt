package com.garreno.app.ui.lesson.lesson_detail

import android.os.Bundle

/**
 * What a lesson's media child (HTML body, video, web video or audio player) asks of, or reports
 * to, the screen that holds it.
 */
interface MediaInterface {
    /** Sets the media up with a bundle, before [open]. */
    fun setup(bundle: Bundle)
    fun open()
    fun onSpeedChanged(currentSpeed: Float)
    fun onProgressChanged(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean)
    /** The web player's progress: percent watched and position in seconds. */
    fun onPlaybackProgress(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean)
    fun onPlayerReady()
    fun onEnterFullscreen()
    fun onExitFullscreen()
    fun onPlayingLive()
    fun onVideoPaused()
    fun onVideoEnded()
    /** Reported once, when 80% of the video has been watched. */
    fun onWatchMilestoneReached()
}
