/*
 * Lays out a clip's controls in two parts: a row with the text and details button on the left and
 * a like/share column on the right, and a seek slider under that row. The composable keeps no
 * state of its own. Every change goes out through the callbacks and shows only once the caller
 * recomposes with a new clip or position. The slider works in whole seconds, and its seek value is
 * multiplied back to ms before onSeek gets it.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import br.com.alvebex.clips.ui.slider.SliderWithLabel
import com.garreno.app.domain.clips.Clip
import media.MediaSource

/**
 * What stands over a playing clip: its description, the like and share buttons, the button that
 * opens its details, and a slider to seek. Positions are in ms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClipOverlay(
    clip: Clip,
    position: Long,
    duration: Long,
    onShare: () -> Unit,
    onDetails: () -> Unit,
    onLikeChanged: (Boolean) -> Unit,
    onSeek: (Long) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so its own size and placement apply outside the 12 dp
    // side padding and 8 dp top and bottom padding.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            // weight(1f) gives this column whatever width the icon column leaves.
            Column(modifier = Modifier.weight(1f)) {
                clip.description?.let { Text(text = it, color = Color.White, maxLines = 3) }
                // The details button appears only when the clip has a primary button with text; a
                // clip without one shows just the description.
                val buttonText = clip.primaryButton?.text
                if (buttonText != null) {
                    Button(onClick = onDetails, modifier = Modifier.padding(top = 8.dp)) { Text(buttonText) }
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                // The tap sends the opposite of the current state, so liked false gives
                // onLikeChanged(true). The icon and tint change only when the caller supplies the
                // updated clip.
                IconButton(onClick = { onLikeChanged(!clip.liked) }) {
                    Icon(
                        imageVector = if (clip.liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                        tint = if (clip.liked) Color.Red else Color.White,
                    )
                }
                Text(text = clip.likesCount.toString(), color = Color.White)
                IconButton(onClick = onShare) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null, tint = Color.White)
                }
            }
        }
        // The slider works in seconds; the player in ms.
        val durationSeconds = (duration / 1000L).toFloat()
        // Integer division drops the leftover ms, so a duration of 90 500 ms gives a 0..90 slider,
        // and anything under 1000 ms hides the slider.
        if (durationSeconds > 0f) {
            SliderWithLabel(
                source = MediaSource(clip.url),
                position = position / 1000L,
                seekMediaTo = { seconds -> onSeek(seconds * 1000L) },
                modifier = Modifier.fillMaxWidth(),
                colors = SliderDefaults.colors(
                    thumbColor = Color.White,
                    activeTrackColor = Color.White,
                    inactiveTrackColor = Color.White.copy(alpha = 0.3f),
                ),
                valueRange = 0f..durationSeconds,
            )
        }
    }
}
