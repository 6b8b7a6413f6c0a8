// Stand-in for CameraX's minified androidx.camera.core.impl.N_2 (ImageOutputConfig); O is its resolution selector option,
// G its target aspect ratio option.
package androidx.camera.core.impl

import androidx.camera.core.resolutionselector.ResolutionSelector

object N_2 {
    @JvmField
    val G: Config.Option<Int> = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO

    @JvmField
    val O: Config.Option<ResolutionSelector> = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR
}
