// Stand-in for CameraX's minified androidx.camera.core.impl.N_2 (ImageOutputConfig); O is its resolution selector option.
package androidx.camera.core.impl

import androidx.camera.core.resolutionselector.ResolutionSelector

object N_2 {
    @JvmField
    val O: Config.Option<ResolutionSelector> = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR
}
