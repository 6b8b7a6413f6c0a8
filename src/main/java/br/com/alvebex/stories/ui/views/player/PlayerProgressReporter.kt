/*
 * Optionally jumps the player to the start of a media item, then polls the playback position
 * forever and reports it as a whole percentage.
 */
package br.com.alvebex.stories.ui.views.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

internal class PlayerProgressReporter(
    private val initialPage: Int,
    private val player: ExoPlayer,
    private val skipSeek: Boolean,
    private val onProgress: (Int) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A negative initialPage skips the seek and leaves the player where it is.
        if (initialPage >= 0) {
            player.seekTo(initialPage, 0L)
        }
        // With skipSeek set, only the seek runs and no progress is reported.
        if (skipSeek) return

        // Reports the playback progress in percent every 100 ms.
        while (true) {
            // Example: 2500 ms of 10000 ms gives 25.0, rounded to 25.
            val progress = (player.currentPosition.toFloat() / player.duration * 100f).roundToInt()
            onProgress(progress)
            delay(100.milliseconds)
        }
    }
}
