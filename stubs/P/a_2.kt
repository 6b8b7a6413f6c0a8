// Stand-in for CameraX's minified P.a_2 (AspectRatioStrategy); a is the 16:9 strategy with automatic fallback.
package P

import androidx.camera.core.resolutionselector.AspectRatioStrategy

object a_2 {
    @JvmField
    val a: AspectRatioStrategy = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
}
