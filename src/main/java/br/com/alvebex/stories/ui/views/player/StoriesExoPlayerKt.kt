/*
 * Plays a list of story video URIs as one ExoPlayer playlist inside Compose, and hosts the screen
 * that pages through a story group and reacts to loading and deletion state from StoriesViewModel.
 * StoriesPlayer builds the player once per URI list, picks a media source type for each URI, and
 * ties playback to the host lifecycle, the isPlaying flag and tap gestures. Taps and the position
 * after an initial seek go back to the caller through onTap and onVideoProgressUpdate.
 * StoriesPlayerScreen shows a loading message while the view model reports loading. Once a
 * deletion is reported, it broadcasts a local update intent, shows a toast and then calls
 * dismissListener.
 */
@file:JvmName("StoriesExoPlayerKt")

package br.com.alvebex.stories.ui.views.player

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import java.util.Locale

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import br.com.alvebex.stories.R
import br.com.alvebex.stories.viewmodel.StoriesViewModel

import com.garreno.app.api.Api as StoriesApiService
import components.LoadingMessage
import playback.StoriesDataSourceFactory

@Composable
fun StoriesPlayer(
    storiesGroupUris: List<Uri>,
    initialPage: Int,
    isVisible: Boolean,
    isPlaying: Boolean,
    skipSeek: Boolean,
    skipPause: Boolean,
    onTap: (Int, Long) -> Unit,
    onVideoProgressUpdate: (Long) -> Unit
) {
    val context = LocalContext.current
    // The three integers are millisecond durations for switching quality up, down and keeping
    // buffered data, and 0.7f lets the selector use 70% of the estimated bandwidth.
    val trackSelectionConfig = AdaptiveTrackSelection.Factory(4000, 25000, 25000, 0.7f, 0.75f, Clock.DEFAULT)

    // Min and max buffer are both 50 s, so loading aims at a fixed 50 s, while playback may start,
    // or restart after a rebuffer, with only 1 s buffered.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            /* minBufferMs = */ 50_000,
            /* maxBufferMs = */ 50_000,
            /* bufferForPlaybackMs = */ 1_000,
            /* bufferForPlaybackAfterRebufferMs = */ 1_000
        )
        .build()

    // Until real measurements arrive, track selection assumes 600 kbit/s, which steers the first
    // segments toward lower renditions.
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(600_000L).build()
    // With decoder fallback, a decoder that fails to initialise is replaced by a lower-priority
    // decoder instead of failing playback.
    val ps = DefaultRenderersFactory(context).apply {
        setEnableDecoderFallback(true)
    }
    // Widens adaptive switching across MIME types, decoders and non-seamless changes, and lets
    // selection exceed constraints rather than pick nothing, while capping video at 720x1280.
    val trackSelector = DefaultTrackSelector(context, trackSelectionConfig).apply {
        val currentParams = parameters
        setParameters(
            currentParams.buildUpon().apply {
                setAllowVideoMixedMimeTypeAdaptiveness(true)
                setAllowVideoNonSeamlessAdaptiveness(true)
                setExceedVideoConstraintsIfNecessary(true)
                setExceedRendererCapabilitiesIfNecessary(true)
                setAllowAudioMixedMimeTypeAdaptiveness(true)
                setAllowVideoMixedDecoderSupportAdaptiveness(true)
            }
                .setMaxVideoSize(720, 1280)
                .build()
        )
    }

    // The player is rebuilt only when the URI list changes; each URI is added in list order, so
    // playlist index N is storiesGroupUris[N], which the seekTo(initialPage, 0L) below relies on.
    val player = remember(storiesGroupUris) {
        ExoPlayer.Builder(context, ps).apply {
            setTrackSelector(trackSelector)
            setUseLazyPreparation(true)
            setLoadControl(loadControl)
            setBandwidthMeter(bandwidthMeter)
        }.build().apply {
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            repeatMode = Player.REPEAT_MODE_OFF
            setHandleAudioBecomingNoisy(true)
            storiesGroupUris.forEach { uri ->
                var mediaType = Util.inferContentType(uri)
                // Uris without a known extension may still point to an HLS playlist
                if (mediaType == C.CONTENT_TYPE_OTHER &&
                    uri.toString().lowercase(Locale.getDefault()).contains("m3u8")
                ) {
                    mediaType = C.CONTENT_TYPE_HLS
                }
                val dataSourceFactory = StoriesDataSourceFactory()
                val mediaSourceFactory: MediaSource.Factory = when (mediaType) {
                    C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                    C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                    C.CONTENT_TYPE_HLS -> {
                        val extractorFactory = DefaultHlsExtractorFactory()
                        val hlsFactory = HlsMediaSource.Factory(dataSourceFactory)
                            .setAllowChunklessPreparation(true)
                            .setExtractorFactory(extractorFactory)
                        hlsFactory
                    }
                    else -> ProgressiveMediaSource.Factory(dataSourceFactory)
                }
                addMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)))
            }
            // prepare is called once, after every source is added, so the whole playlist is known
            // before loading starts.
            prepare()
        }
    }
    // Remembers whether the player was playing when the host paused, so ON_RESUME resumes only
    // what was playing before.
    var playbackStateValue by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // playbackStateValue is a key, so writing it in ON_PAUSE disposes this effect and registers a
    // fresh observer.
    DisposableEffect(lifecycleOwner, playbackStateValue, player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    playbackStateValue = player.isPlaying
                    player.pause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (playbackStateValue) {
                        player.play()
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The view is created once and kept across player rebuilds; the AndroidView update block
    // reattaches whichever player is current.
    val playerView = remember {
        PlayerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            hideController()
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            this.player = player
            setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        }
    }
    // Detaches the player from the view when this composable leaves composition.
    DisposableEffect(true) {
        onDispose {
            playerView.player = null
        }
    }
    Box(modifier = Modifier
        .alpha(if (isVisible) 1f else 0f)) {
        AndroidView(
            factory = { playerView },
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(skipPause, onTap, player) {
                    // Taps are ignored while skipPause is set or the playlist has no current item.
                    detectTapGestures { offset ->
                        if (!skipPause && player.currentMediaItem != null) {
                            val x = offset.x
                            val width = size.width
                            // The left third sends -1 and the rest sends 1; with width 900, x =
                            // 250 gives -1 and x = 400 gives 1, along with the current position in
                            // ms.
                            onTap(if (x > width / 3) 1 else -1, player.currentPosition)
                        }
                    }
                }
        ) { _ ->
            playerView.player = player
            // Runs on recompositions that read new values, so playWhenReady follows isPlaying.
            player.playWhenReady = isPlaying
        }
    }
    // Keyed on player, so a player replaced after a URI list change, or the one in use on leaving
    // composition, is stopped and released.
    DisposableEffect(player) {
        onDispose {
            player.stop()
            player.release()
        }
    }
    LaunchedEffect(initialPage, player) {
        // initialPage is used as a playlist index; -1, skipSeek or an empty playlist skip the
        // seek.
        if (!skipSeek && player.currentMediaItem != null && initialPage != -1) {
            player.seekTo(initialPage, 0L)
        }
        // Reports the position as it stands right after the optional seek, every time initialPage
        // or the player changes.
        onVideoProgressUpdate(player.currentPosition)
    }
}

@Composable
fun StoriesPlayerScreen(
    initialPage: Int,
    storiesGroup: List<Uri>,
    dismissListener: () -> Unit
) {
    // pageCount is read through a lambda, so the pager follows the current size of storiesGroup.
    val pagerState = rememberPagerState(
        pageCount = { storiesGroup.size },
        initialPage = initialPage
    )
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val storiesViewModel = koinViewModel<StoriesViewModel>()
    val viewNewState = storiesViewModel.uiState.collectAsState()
    val apiService = koinInject<StoriesApiService>()
    // Mirrors the view model's loading flag; the remember is keyed on pagerState.
    var isLoadingState by remember(pagerState) { mutableStateOf(false) }
    val storyId = remember { mutableIntStateOf(-1) }
    val currentImageIndex = remember { mutableIntStateOf(0) }
    val triggerLoading = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = pagerState) {
        pagerState.scrollToPage(pagerState.currentPage)
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth(1f)
            .fillMaxHeight(0.98f),
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(0.dp)
        ,userScrollEnabled = true,
        pageContent = { pageIndex -> }
    )
    // While the view model reports loading, a loading message is drawn over the pager.
    if (viewNewState.value.isLoading) {
        isLoadingState = true
        LoadingMessage(
            stringResource(R.string.stories_loading),
            0f, 0f, 0f, 0f, 0f, 0f
        )
    } else {
        isLoadingState = false
    }
    if (viewNewState.value.isDeleted) {
        // The id and message are read during composition, because stringResource can only be
        // called there, and are then used inside the effect.
        val deletedStoryId = storyId.intValue
        val deletedMessage = stringResource(R.string.stories_delete)
        // Keyed on Unit, so while isDeleted stays true the broadcast, toast and dismiss run once.
        LaunchedEffect(Unit) {
            // Announces the deletion to local receivers through the action STORY_HAS_BEEN_UPDATED,
            // passing the id under BR_STORIES_ID and STORIES_DELETED_ACTION under
            // STORIES_UPDATE_ACTION.
            Intent("STORY_HAS_BEEN_UPDATED").apply {
                putExtra("BR_STORIES_ID", deletedStoryId)
                putExtra("STORIES_UPDATE_ACTION", "STORIES_DELETED_ACTION")
            }.also { intent ->
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            Toast.makeText(
                context,
                deletedMessage,
                Toast.LENGTH_LONG,
            ).show()
            // Dismisses only after the broadcast has been sent and the toast shown.
            dismissListener.invoke()
        }
    }
}
