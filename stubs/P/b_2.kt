// Stand-in for CameraX's minified P.b_2 (ResolutionSelector): builds the served ResolutionSelector
// from an aspect ratio strategy and a resolution strategy; mode is the allowed resolution mode.
package P

import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy

fun b_2(aspectRatio: AspectRatioStrategy, strategy: c_2, mode: Int): ResolutionSelector {
    val size = strategy.a
    return ResolutionSelector.Builder()
        .setAspectRatioStrategy(aspectRatio)
        .setResolutionStrategy(if (size == null) ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY else ResolutionStrategy(size, strategy.b))
        .setAllowedResolutionMode(mode)
        .build()
}
