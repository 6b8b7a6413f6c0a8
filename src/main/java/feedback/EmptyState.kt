/*
 * Fills the space it is given and stacks the content in a column centred both ways. A 120dp image
 * sits above a bold 18sp title and a 14sp message, all with text centred.
 */
package feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A centred image, title and message shown when a list has nothing in it. */
@Composable
fun EmptyState(modifier: Modifier, titleRes: Int, messageRes: Int, imageRes: Int) {
    // The caller's modifier comes first, then fillMaxSize; centred arrangement and alignment put
    // the group in the middle.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description, so accessibility services skip the image and read only the two
        // texts.
        Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.size(120.dp))
        Spacer(Modifier.height(16.dp))
        // The title is always white, whatever the theme.
        Text(
            text = stringResource(titleRes),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Leaves 8dp between title and message, half the 16dp gap under the image.
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(messageRes), color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}
