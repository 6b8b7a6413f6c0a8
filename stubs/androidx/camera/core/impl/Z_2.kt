// Stand-in for CameraX's minified androidx.camera.core.impl.Z_2 (OptionsBundle); a() freezes a builder's options.
package androidx.camera.core.impl

object Z_2 {
    @JvmStatic
    fun a(options: C.g_2.Options): OptionsBundle = OptionsBundle.from(options.bundle)
}
