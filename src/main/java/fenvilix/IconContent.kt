package fenvilix

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.ui.slider.callComposable

/**
 * One class serves both icons, like [LabelContent]: variant 0 draws the first icon, every other
 * variant the second.
 */
class IconContent(private val variant: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            callComposable(composer, 0) {
                Icon(if (variant == 0) Icons.Filled.Check else Icons.Filled.Close, contentDescription = null)
            }
        }
    }

    companion object {
        @JvmField
        val FIRST: IconContent = IconContent(0)

        @JvmField
        val SECOND: IconContent = IconContent(1)
    }
}
