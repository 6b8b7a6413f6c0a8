// Build scaffolding (not shipped): compiled only while the first-commit ExoPlayerVideoFragment.kt is
// left out, so that player.VideoFragmentFactory and the lesson screen can name it. Deleted once the real one is in.
package com.garreno.app.ui.main.exoplayer_video

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerVideoFragment : Fragment() {
    var wasPlaying: Boolean? = false
    var player: ExoPlayer? = null
    val handler = Handler(Looper.getMainLooper())
    var isPlayerInitialized = false
    fun setPlaybackSpeed(speed: Float) {}
    fun selectQuality(i: Int) {}
    fun initializePlayer() {}
    fun playerListener(): Player.Listener = object : Player.Listener {}
    fun onEnterPictureInPicture() {}
    fun onExitPictureInPicture() {}
}
