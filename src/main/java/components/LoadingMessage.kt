/*
 * Fills its parent and centres a white spinner above a white message, moved by the padding and
 * offset the caller gives.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinner with a message under it, centred; paddings and offsets in dp. */
@Composable
fun LoadingMessage(
    message: String,
    paddingStart: Float,
    paddingTop: Float,
    paddingEnd: Float,
    paddingBottom: Float,
    offsetX: Float,
    offsetY: Float,
) {
    // Padding is applied before offset, so the offset moves the already padded content. Offset
    // changes only where it is drawn, not the space it takes: offsetY 20 drops the pair 20 dp
    // lower without resizing the column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingStart.dp, paddingTop.dp, paddingEnd.dp, paddingBottom.dp)
            .offset(offsetX.dp, offsetY.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = Color.White)
        Text(text = message, color = Color.White)
    }
}
