package shared

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.rotate

/**
 * Modifier helpers for the rebuilt composables.
 */
object ComposeHelpers {
    /** [modifier] rotated by [degrees] (clockwise). */
    fun transform(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

    /** The string resource [id], read through [composer]'s context. */
    @OptIn(InternalComposeApi::class)
    fun stringRes(composer: Composer, id: Int): String = composer.consume(LocalContext).getString(id)
}
