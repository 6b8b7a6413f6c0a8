package com.garreno.app.ui.lesson.lesson_detail.media.service

/**
 * The media service's player state holder, shared by MediaService and the player fragments.
 */
typealias PlaybackController = MediaServiceHandler

/** The play/pause control: toggles playback like the media buttons. */
suspend fun PlaybackController.handleClick() = applyPlaybackCommand()

/** Pushes a player state (Player.STATE_*) read from a controller into playbackState. */
fun PlaybackController.onPlaybackStateUpdated(state: Int) = onPlaybackStateChanged(state)
