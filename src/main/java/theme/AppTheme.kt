package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The app's theme around composable content.
 */
object AppTheme {
    /** Draws [content] inside the Material theme, in [composer]. */
    @JvmStatic
    fun wrap(content: ComposableLambda, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            MaterialTheme { content.invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
