package br.com.alvebex.stories.ui.views.player

import android.net.Uri
import androidx.compose.runtime.Composable

/**
 * The video stories of one group in one player, showing the video at videoIndex; plays only on
 * the current page while playback is enabled and the pager rests.
 */
@Composable
fun StoryVideoPlayer(
    groupUris: List<Uri>,
    videoIndex: Int,
    isVideo: Boolean,
    isCurrentPage: Boolean,
    playbackEnabled: Boolean,
    isScrollInProgress: Boolean,
    onTap: (Float, Float) -> Unit,
    onProgress: (Int) -> Unit,
) {
    StoriesPlayer(
        groupUris,
        videoIndex,
        isVideo,
        isCurrentPage && playbackEnabled && !isScrollInProgress,
        !isCurrentPage,
        isScrollInProgress,
        // StoriesPlayer reports 1 for a tap on the right part and -1 otherwise.
        { direction: Int, _: Long -> onTap(if (direction > 0) 1f else 0f, 1f) },
        { position: Long -> onProgress(position.toInt()) },
    )
}
