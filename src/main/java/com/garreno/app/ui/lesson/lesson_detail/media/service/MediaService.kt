/*
 * Hosts the media session: it builds one ExoPlayer on demand, shares it with the injected
 * PlaybackController, exposes it through a MediaSession and collects the controller's playback
 * state while the service lives. onCreate must call getPlayer before building the session, because
 * the session reads the controller's player. Other classes in this package use its api,
 * sessionManager, scope and seenRequestPending flag to upload and record progress. onDestroy
 * releases the session and player and cancels the state collection.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import actions.ActionPlayerListener
import actions.MediaServiceAction
import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.garreno.app.api.Api
import com.garreno.persistence.model.FileMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.DebugLog
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import session.SessionManager2

class MediaService : MediaSessionService(), KoinComponent {

    /**
     * Renames the JVM getter so that it does not clash with the public getPlaybackHolder declared
     * below.
     */
    @get:JvmName("playbackHolderValue")
    private val playbackHolder by inject<PlaybackController>()

    val scope = CoroutineScope(Dispatchers.Main)

    val api by inject<Api>()

    val sessionManager by inject<SessionManager2>()

    private val sessionCallback = MediaServiceSessionCallback(this)

    /**
     * SeenRequestUpload clears this flag whether the upload fails or succeeds.
     */
    var seenRequestPending = false

    companion object {
        /**
         * Used as the media index, both for the resumption list and for replacing the item after
         * an upload.
         */
        const val initialValue = 0
    }

    private val mediaItem by lazy(MediaServiceAction(this, 0))

    @JvmField
    var player: ExoPlayer? = null

    /**
     * Builds the player only on the first call, attaches the controller as its listener and
     * applies the speed saved under "playback_speed". With no saved speed it falls back to 1.0f,
     * and later calls return the same instance.
     */
    fun getPlayer(): ExoPlayer {
        if (player == null) {
            val createdPlayer = get<ExoPlayer>()
            playbackHolder.player = createdPlayer
            createdPlayer.addListener(playbackHolder)
            playbackHolder.player?.let {
                var currentSpeed =
                    playbackHolder.mediaItemStore.store.get(Float::class.java, "playback_speed") as Float?
                if (currentSpeed == null) {
                    currentSpeed = 1.0f
                }
                it.setPlaybackSpeed(currentSpeed)
            }
            player = createdPlayer
        }
        return player!!
    }

    private var mediaSession: MediaSession? = null
    private var stateJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        if (DebugLog.loggerCount() > 0) {
            DebugLog.log()
        }

        // Must run before the next line, since getPlayer is what sets the controller's player that
        // the assertion reads.
        getPlayer()
        val player = playbackHolder.player!!
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(sessionCallback)
            .build()

        // Runs on the main dispatcher. collect keeps this coroutine busy until onDestroy cancels it;
        // the seen saves that the scope also runs are left to finish.
        stateJob = scope.launch {
            playbackHolder.player?.addListener(
                ActionPlayerListener(MediaServiceAction(this@MediaService, 1))
            )
            playbackHolder.playbackState.collect(LessonViewHolder(this@MediaService))
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    fun getMediaItem() = mediaItem as FileMediaItem

    fun getPlaybackHolder() = playbackHolder

    // Stops the service once nothing is playing or left to play
    fun stopIfIdle() {
        // Stops when play is not requested, the playlist is empty or playback has ended, so a
        // paused player that still holds items also stops. It does nothing once onDestroy has
        // cleared the session.
        mediaSession?.player?.let { player ->
            if (DebugLog.loggerCount() > 0) {
                player.playWhenReady
                player.mediaItemCount
                player.playbackState
                DebugLog.log()
            }
            if (!player.playWhenReady || player.mediaItemCount == 0 || player.playbackState == Player.STATE_ENDED) {
                if (DebugLog.loggerCount() > 0) {
                    player.playWhenReady
                    player.mediaItemCount
                    player.playbackState
                    DebugLog.log()
                }
                this@MediaService.stopSelf()
            }
        }
    }

    /**
     * When the task is removed, the service keeps running only while the player is actively
     * playing.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (DebugLog.loggerCount() > 0) {
            DebugLog.log()
        }
        stopIfIdle()

    }

    override fun onDestroy() {
        // Releases the session's player and the session, then clears the field so that stopIfIdle
        // becomes a no-op.
        mediaSession?.let {
            it.player.release()
            it.release()
            mediaSession = null
            if (DebugLog.loggerCount() > 0) {
                DebugLog.log()
            }
        }
        getPlayer().release()
        // Clearing the field makes any later getPlayer call build a fresh player.
        player = null
        stateJob?.cancel()
        super.onDestroy()
    }
}
