// Stand-in for CameraX's minified androidx.camera.core.impl.L_2 (ImageInputConfig); F is its input dynamic range option.
package androidx.camera.core.impl

import androidx.camera.core.DynamicRange

object L_2 {
    @JvmField
    val F: Config.Option<DynamicRange> = ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE
}
