// Stand-in for CameraX's minified androidx.camera.core.impl.M (ImageOutputConfig's statics); e() validates a config.
package androidx.camera.core.impl

object M {
    @JvmStatic
    fun e(config: ImageOutputConfig) {
        ImageOutputConfig.validateConfig(config)
    }
}
