package player

/**
 * What a post's video player reports to the screen that holds it.
 */
interface VideoPlayerListener {
    fun onPlayerReady()
    fun onVideoEnded()
    fun onPlayerError()
    fun onPlayerPaused()
    fun onPlayerResumed()
    fun onPlayerBuffering()
    fun onPlaybackProgress(currentPositionMs: Int, bufferedPositionMs: Int, isPlaying: Boolean)
    fun onPlaybackSpeedChanged(speed: Float)
}
