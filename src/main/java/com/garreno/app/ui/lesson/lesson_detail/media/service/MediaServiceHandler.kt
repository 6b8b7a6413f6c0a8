/*
 * Connects an ExoPlayer to one StateFlow of playback states and handles loading media and toggling
 * playback. The Player.Listener callbacks turn player states, play/pause changes and errors into
 * PlaybackState values. While playback runs, a coroutine overwrites that same flow every 500 ms
 * with a Progress position. The player field must be assigned from outside first; until then
 * loading returns early and commands do nothing. Loading chooses a DASH, SmoothStreaming or HLS
 * source from the URI, otherwise passes the item to the player directly, then prepares it and
 * saves the item in session storage.
 */
package com.garreno.app.ui.lesson.lesson_detail.media.service

import androidx.media3.common.BasePlayer as h_2
import androidx.media3.datasource.DataSource.Factory as e_2
import ab.n_2
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource.Factory as DashMediaSourceFactory
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory as HlsMediaSourceFactory
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource.Factory as SsMediaSourceFactory
import app.player2.Buffering
import app.player2.Ended
import app.player2.Idle
import app.player2.Initial
import app.player2.PlaybackCommand
import app.player2.PlaybackState
import app.player2.PlayerErrorState
import app.player2.Playing
import app.player2.Progress
import app.player2.Ready
import com.google.common.collect.ImmutableList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import session.SessionManager2

class MediaServiceHandler(
    private val dataSourceFactory:e_2,
    val mediaItemStore:SessionManager2
):Player.Listener {
    /**
     * Every method reads this through null-safe calls or returns early when it is null, so nothing
     * plays or loads until it is set.
     */
    var player:ExoPlayer?=null
    // Single unified state
    private val _playbackState=MutableStateFlow<PlaybackState>(
        Initial
    )
    /**
     * One flow carries every kind of state, so each new value replaces the last: Ready(duration)
     * is followed by Playing(true) and then by Progress ticks.
     */
    val playbackState=_playbackState.asStateFlow()

    override fun onPlaybackStateChanged(state:Int) {
        when(state) {
            Player.STATE_IDLE -> _playbackState.value=Idle
            // Holds the position at the moment buffering starts, or 0 when no player is set.
            Player.STATE_BUFFERING -> _playbackState.value=Buffering(
                player?.currentPosition ?: 0L
            )
            // The player reports C.TIME_UNSET here when the duration is not yet known.
            Player.STATE_READY -> _playbackState.value=Ready(
                player?.duration ?: 0L
            )
            Player.STATE_ENDED -> _playbackState.value=Ended
        }
    }

    override fun onIsPlayingChanged(isPlaying:Boolean) {
        _playbackState.value=Playing(isPlaying)
        // A pause from any source, not only from commands here, cancels the Progress ticker.
        startOrStopProgressJob(isPlaying)
    }

    override fun onPlayerError(error:PlaybackException) {
        _playbackState.value=PlayerErrorState(error)
    }

    // Command handling
    suspend fun applyPlaybackCommand() {
        val state=PlaybackCommand.TOGGLE
        when(state) {
            PlaybackCommand.PLAY -> (player as h_2?)?.play()
            PlaybackCommand.PAUSE -> (player as h_2?)?.pause()
            PlaybackCommand.TOGGLE -> {
                // Pausing also cancels the ticker and publishes Playing(false).
                if(player?.isPlaying==true) {
                    player?.pause()
                    stopProgressUpdate()
                } else {
                    // An idle or ended player must be prepared again before it can play; from
                    // ended it first seeks to 0 so playback restarts at the beginning, and
                    // playWhenReady makes it start once ready.
                    if(player?.playbackState==Player.STATE_IDLE||player?.playbackState==Player.STATE_ENDED) {
                        if(player?.playbackState==Player.STATE_ENDED) player?.seekTo(0)
                        player?.playWhenReady=true
                        player?.prepare()
                    } else {
                        // A ready or buffering player plays directly, and Playing(true) is
                        // published at once instead of waiting for onIsPlayingChanged.
                        player?.play()
                        _playbackState.value=Playing(true)
                    }
                    // onIsPlayingChanged may start the ticker again later; that replaces this job
                    // rather than adding a second one.
                    startOrStopProgressJob(true)
                }
            }

            // STOP only halts the ticker and publishes Playing(false); the player keeps its
            // current state.
            PlaybackCommand.STOP -> stopProgressUpdate()
        }
    }

    //region Media loading
    fun loadMediaItem(item:MediaItem) {
        val exo=player ?: return
        // The previous item is stopped and cleared before anything else, so an item without a URI
        // still leaves the player empty.
        exo.stop()
        exo.clearMediaItems()

        val uri=item.localConfiguration?.uri ?: return
        val contentType=run {
            var type=Util.inferContentType(uri)
            // When the URI is not recognised, the lowercased full string is checked for an m3u8
            // ending, so ".../LIST.M3U8" is treated as HLS.
            if(type==C.CONTENT_TYPE_OTHER) {
                // Fallback to file extension check
                if(uri.toString().lowercase(Locale.getDefault()).endsWith("m3u8")) {
                    type=C.CONTENT_TYPE_HLS
                }
            }
            type
        }
        // DASH, SS and HLS get their own factory; any other type gives null, meaning progressive
        // playback through the player's default source handling.
        val mediaSourceFactory=when(contentType) {
            C.CONTENT_TYPE_DASH -> DashMediaSourceFactory(dataSourceFactory)
            C.CONTENT_TYPE_SS -> SsMediaSourceFactory(dataSourceFactory)
            C.CONTENT_TYPE_HLS -> {
                val extractorFactory=DefaultHlsExtractorFactory()
                val hlsFactory=HlsMediaSourceFactory(dataSourceFactory).apply {
                    // Allow preparation without chunk lists
                    setAllowChunklessPreparation(true)
                    setExtractorFactory(extractorFactory)
                }
                hlsFactory
            }
            else -> null
            // null for progressive playback
        }
        // Only an adaptive factory receives this policy; progressive items keep the player's
        // default.
        mediaSourceFactory?.setLoadErrorHandlingPolicy(
            n_2(2,2)
        )
        if(mediaSourceFactory!=null) {
            val src=mediaSourceFactory.createMediaSource(item)
            exo.setMediaSource(src)
        } else {
            // Use MediaItem directly for progressive playback
            exo.setMediaItems(ImmutableList.of(item))
        }
        // Playback starts after preparing only if playWhenReady is already true.
        exo.prepare()
        mediaItemStore.storage.put(item,"current_media_item")
    }
    // endregion
    //region Track available flow
    private val _tracksAvailable=MutableStateFlow(false)
    val tracksAvailable=_tracksAvailable.asStateFlow()

    override fun onTracksChanged(tracks:Tracks) {
        // Any track change, even an empty Tracks, sets the flag to true, and nothing in this class
        // sets it back to false.
        _tracksAvailable.value=true
    }
    //endregion
    //region Progress flow
    private var progressJob:Job?=null

    fun startOrStopProgressJob(shouldUpdate:Boolean) {
        if(shouldUpdate) {
            // Any earlier job is cancelled first, so this method leaves at most one ticker
            // running.
            progressJob?.cancel()
            // Runs on the main dispatcher, so the player position is read on the main thread.
            progressJob=GlobalScope.launch(Dispatchers.Main) {
                startProgressUpdate()
            }
        } else {
            stopProgressUpdate()
        }
    }

    private suspend fun startProgressUpdate() {
        // Starting at time 0, it emits at 500, 1000, 1500 ms and so on; the loop ends only when
        // the job is cancelled during a delay.
        delay(500L)
        while(true) {
            _playbackState.value=Progress(player?.currentPosition ?: 0L)
            delay(500L)
        }
    }

    fun stopProgressUpdate() {
        progressJob?.cancel()
        // Playing(false) is published even when no job was running.
        _playbackState.value=Playing(false)
    }

    //endregion
}
