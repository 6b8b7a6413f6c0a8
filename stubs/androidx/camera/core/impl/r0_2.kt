// Stand-in for CameraX's minified androidx.camera.core.impl.r0_2 (UseCaseConfig); c0 is its capture type option.
package androidx.camera.core.impl

object r0_2 {
    @JvmField
    val c0: Config.Option<UseCaseConfigFactory.CaptureType> = UseCaseConfig.OPTION_CAPTURE_TYPE
}
