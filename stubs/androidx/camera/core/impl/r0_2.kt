// Stand-in for CameraX's minified androidx.camera.core.impl.r0_2 (UseCaseConfig); c0 is its capture type option,
// U its surface occupancy priority option.
package androidx.camera.core.impl

object r0_2 {
    @JvmField
    val U: Config.Option<Int> = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY

    @JvmField
    val c0: Config.Option<UseCaseConfigFactory.CaptureType> = UseCaseConfig.OPTION_CAPTURE_TYPE
}
