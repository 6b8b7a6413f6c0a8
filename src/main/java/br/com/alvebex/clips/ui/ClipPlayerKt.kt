/*
 * Shows a clip's video full-size in Compose by wrapping one PlayerView around the player from
 * rememberExoPlayerWithLifecycle, with the built-in controls hidden. Progress and duration go to
 * the caller's callbacks. Taps are forwarded as single taps, which carry the player (possibly
 * null), or as double taps, which carry the touch offset. A non-null positionMs seeks the player,
 * and each update pushes playWhenReady onto it; on disposal the view is paused and the player
 * released.
 */
package br.com.alvebex.clips.ui

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import br.com.alvebex.media3.rememberExoPlayerWithLifecycle
import playback.PlaybackProgress
import com.garreno.app.domain.clips.Clip

@Composable
fun ClipPlayer(
    clip: Clip,
    playWhenReady: Boolean,
    onProgressUpdate: (PlaybackProgress) -> Unit,
    onDurationReceived: (Long) -> Unit,
    onSingleTap: (ExoPlayer?) -> Unit,
    onDoubleTap: (Offset) -> Unit,
    positionMs: Long?,
) {
    // The duration callback gets the value passed back and forwards only its duration field.
    val player = rememberExoPlayerWithLifecycle(
        Uri.parse(clip.url),
        onProgressUpdate,
        { onDurationReceived(it.duration) },
        playWhenReady
    )

    val context = LocalContext.current
    // The view is created once and reused across recompositions
    val playerView = remember {
        PlayerView(context).apply {
            // The player is bound only when the view is first built; later recompositions keep
            // this binding.
            this.player = player
            useController = false
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // ZOOM fills the frame, cropping video whose aspect ratio differs from the view's.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        }
    }
    DisposableEffect(key1 = true) { onDispose { playerView.onPause() } }
    // Keyed on positionMs, so a seek runs again only when the requested position changes; null
    // skips seeking.
    LaunchedEffect(key1 = positionMs) {
        positionMs?.let { seekToPosition ->
            player?.seekTo(player.currentMediaItemIndex, seekToPosition)
        }
    }

    AndroidView(
        factory = { playerView },
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures(onDoubleTap = { onDoubleTap(it) }, onTap = { onSingleTap(player) })
        },
        update = { player?.playWhenReady = playWhenReady },
    )

    // A constant key means release runs once, when ClipPlayer leaves composition.
    DisposableEffect(key1 = true) {
        onDispose { player?.release() }
    }
}
