/*
 * Builds and remembers an ExoPlayer for one video URI, bound to the calling composable. The player
 * picks a media source by content type, reads through a process-wide on-disk cache, and caps video
 * at 720x1280. Listeners forward playing and ready events, a once-per-second loop reports progress
 * and feeds the bandwidth estimate back into state, and a lifecycle observer pauses on ON_PAUSE
 * and may resume on ON_RESUME. The player is released when the composable leaves or the URI
 * changes.
 */
package br.com.alvebex.media3

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import playback.ClipDataSourceFactory
import playback.PlaybackProgress
import videocache.VideoCache

@Composable
public fun rememberExoPlayerWithLifecycle(
    videoUri: Uri,
    onProgress: ((PlaybackProgress) -> Unit)? = null,
    onPlayerReady: ((ExoPlayer) -> Unit)? = null,
    playWhenReady: Boolean = false,
): ExoPlayer {
    val context = LocalContext.current
    // Seed for the bandwidth meter, in bits per second; the progress loop overwrites it with the
    // meter's live estimate.
    val bitrateEstimate = remember { mutableStateOf(2_400_000L) }
    val isPlaying = remember { mutableStateOf(false) }
    val isPaused = remember { mutableStateOf(false) }
    // The first two arguments are millisecond durations that govern when adaptive selection may
    // step quality up or down.
    val trackSelectionFactory = AdaptiveTrackSelection.Factory(500, 5000, 0, 1.0f, 0.1f, Clock.DEFAULT)
    // Equal minimum and maximum keep about 20 s buffered, and playback starts or resumes once 3 s
    // are buffered, including after a stall.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(20_000, 20_000, 3_000, 3_000)
        .build()
    // Recreated whenever the measured bitrate changes, so it starts from the latest estimate
    val bandwidthMeter = remember(bitrateEstimate.value) {
        DefaultBandwidthMeter.Builder(context)
            .setInitialBitrateEstimate(bitrateEstimate.value)
            .build()
    }
    val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(true)
    val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
    trackSelector.setParameters(
        trackSelector.buildUponParameters()
            .setAllowVideoNonSeamlessAdaptiveness(true)
            .setAllowVideoMixedMimeTypeAdaptiveness(true)
            .setAllowMultipleAdaptiveSelections(true)
            .setAllowAudioMixedSampleRateAdaptiveness(true)
            .setAllowAudioMixedMimeTypeAdaptiveness(true)
            .setAllowAudioMixedChannelCountAdaptiveness(true)
            .setMaxVideoSize(720, 1280)
            .build()
    )
    // Keyed only on the URI, so a new URI builds a new player and the DisposableEffect below
    // releases the old one.
    val player = remember(videoUri) {
        ExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .setUseLazyPreparation(true)
            .setBandwidthMeter(bandwidthMeter)
            .build().apply {
            setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            repeatMode = Player.REPEAT_MODE_ONE
            setHandleAudioBecomingNoisy(true)
            setPlayWhenReady(playWhenReady && !isPaused.value)
            var contentType = Util.inferContentType(videoUri)
            // URIs without a recognizable extension may still point to an HLS playlist
            if (contentType == C.CONTENT_TYPE_OTHER) {
                // Lowercased so "M3U8" also matches; for example, a URI ending in "?format=m3u8"
                // is treated as HLS.
                if (videoUri.toString().lowercase(Locale.getDefault()).contains("m3u8")) {
                    contentType = C.CONTENT_TYPE_HLS
                }
            }
            // A SimpleCache folder can be owned by only one instance, so it is created once under
            // a lock and shared through VideoCache; NoOpCacheEvictor never removes entries.
            val cache = VideoCache.simpleCache ?: synchronized(VideoCache) {
                VideoCache.simpleCache ?: SimpleCache(
                    File(context.cacheDir, "clips_media_cache"),
                    NoOpCacheEvictor(),
                    StandaloneDatabaseProvider(context)
                ).also { VideoCache.simpleCache = it }
            }
            // Cached data is read from files and misses go to ClipDataSourceFactory; with a null
            // write sink, fetched data is not added to the cache here.
            val dataSourceFactory = CacheDataSource.Factory()
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setCache(cache)
                .setUpstreamDataSourceFactory(ClipDataSourceFactory())
                .setCacheWriteDataSinkFactory(null)
            val mediaItem = MediaItem.Builder()
                .setUri(videoUri)
                .setMediaId(videoUri.toString())
                .build()
            // For example, an .mpd URI gets a DASH source, HLS may prepare from the playlist alone
            // without loading chunks, and anything unrecognized plays as a progressive file.
            val mediaSourceFactory: MediaSource.Factory = when (contentType) {
                C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .setExtractorFactory(DefaultHlsExtractorFactory())
                else -> ProgressiveMediaSource.Factory(dataSourceFactory)
            }
            setMediaSource(mediaSourceFactory.createMediaSource(mediaItem))
            if (!isPaused.value) {
                prepare()
            }
        }
    }
    // The listener is removed before release, and release frees decoders and network resources for
    // this player.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Fires every time the state reaches READY, including after rebuffering or a
                    // seek, not only on first load.
                    onPlayerReady?.invoke(player)
                }
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    // Restarts when isPlaying changes; when it turns false, the loop ends and progress reports
    // stop until playback resumes.
    LaunchedEffect(isPlaying.value) {
        while (isPlaying.value) {
            val currentPosition = player.currentPosition
            // The percentage is position over duration, for example 15,000 ms of 60,000 ms gives
            // 25.
            onProgress?.invoke(
                PlaybackProgress(currentPosition, (currentPosition.toFloat() / player.duration * 100f).roundToInt())
            )
            // Changing this state rebuilds bandwidthMeter on the next recomposition with the new
            // initial estimate.
            bitrateEstimate.value = bandwidthMeter.bitrateEstimate
            delay(1000) // Atualiza a cada segundo
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_PAUSE always pauses, while ON_RESUME plays only under the same condition used for the
    // initial playWhenReady.
    DisposableEffect(lifecycleOwner, isPaused.value) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> if (playWhenReady && !isPaused.value) player.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return player
}
