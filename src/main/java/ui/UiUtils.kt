package ui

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
}
