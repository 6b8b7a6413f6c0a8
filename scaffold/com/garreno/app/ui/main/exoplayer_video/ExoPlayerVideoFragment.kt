// Build scaffolding (not shipped): stands for the first-commit ExoPlayerVideoFragment.kt while it is left out.
package com.garreno.app.ui.main.exoplayer_video

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.garreno.app.base.BaseFragment
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post

class ExoPlayerVideoFragment : BaseFragment() {
    var mediaUri: Uri? = null
    var downloadItem: DownloadItem? = null
    var lesson: Lesson? = null
    var post: Post? = null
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
