/*
 * Shows a white indeterminate spinner centred in a box sized entirely by the caller's modifier;
 * with no size set, the box just wraps the spinner.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A spinner centred in the given area. */
@Composable
fun LoadingView(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}
