package com.garreno.app.ui.main.exoplayer_video

import android.content.ComponentName
import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.garreno.app.ui.lesson.lesson_detail.media.service.MediaService
import com.google.common.util.concurrent.MoreExecutors
import videoplayer.FragmentRunnable

/**
 * What the screens holding the video player ask of it, in terms of its media controller: the
 * player is the controller connected to the media service.
 */
var ExoPlayerVideoFragment.player: Player?
    get() = mediaController
    set(value) {
        mediaController = value as MediaController?
    }

/** The main-thread handler of the player's delayed steps. */
val ExoPlayerVideoFragment.handler: Handler
    get() = mainHandler

var ExoPlayerVideoFragment.isPlayerInitialized: Boolean
    get() = isPrepared
    set(value) {
        isPrepared = value
    }

/**
 * Rebuilds the player from scratch: the old controller is released and a new one connects to the
 * media service, then binds the view and loads the media again.
 */
fun ExoPlayerVideoFragment.initializePlayer() {
    controllerFuture?.let { MediaController.releaseFuture(it) }
    mediaController = null
    val future = MediaController.Builder(
        requireContext(),
        SessionToken(requireContext(), ComponentName(requireContext(), MediaService::class.java))
    ).buildAsync()
    controllerFuture = future
    future.addListener(FragmentRunnable(this, 1), MoreExecutors.directExecutor())
}

/**
 * A listener that handles the player's errors: an error rebinds the view to the controller and
 * loads the media again.
 */
fun ExoPlayerVideoFragment.playerListener(): Player.Listener = object : Player.Listener {
    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
        mediaController?.prepare()
        attachPlayerView()
        loadMediaItem()
    }
}

/** In picture-in-picture only the video shows: the controller and the info box are hidden. */
fun ExoPlayerVideoFragment.onEnterPictureInPicture() = hideControllerAndInfo()

/** Leaving picture-in-picture shows the info box again (when the watermark applies). */
fun ExoPlayerVideoFragment.onExitPictureInPicture() = updateMetadata()

fun ExoPlayerVideoFragment.hideController() = hideControllerAndInfo()

