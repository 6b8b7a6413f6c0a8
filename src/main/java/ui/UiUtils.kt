package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * Small numeric helpers for drawing code.
 */
object UiUtils {
    /**
     * Linear interpolation from [start] to [stop]: fraction 0 gives start, 1 gives stop, 0.5 the
     * middle.
     */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    /** The dimension resource [id] in dp, read through [composer]'s context. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun dimenResource(composer: Composer, id: Int): Float {
        val resources = composer.consume(LocalContext).resources
        return resources.getDimension(id) / resources.displayMetrics.density
    }
}
