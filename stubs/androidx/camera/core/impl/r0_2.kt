// Stand-in for CameraX's minified androidx.camera.core.impl.r0_2 (UseCaseConfig): u and a0 read an option of
// the wrapped served config; c0 is its capture type option, U its surface occupancy priority option.
package androidx.camera.core.impl

class r0_2(val config: UseCaseConfig<*>) {
    /** The value stored under [option]; throws IllegalArgumentException when there is none. */
    fun u(option: Config.Option<*>): Any? = config.retrieveOption(option)

    companion object {
        @JvmField
        val U: Config.Option<Int> = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY

        @JvmField
        val c0: Config.Option<UseCaseConfigFactory.CaptureType> = UseCaseConfig.OPTION_CAPTURE_TYPE
    }
}
