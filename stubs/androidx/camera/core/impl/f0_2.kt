// Stand-in for CameraX's minified androidx.camera.core.impl.f0_2 (SessionConfig.BaseBuilder): b is
// its capture config builder, whose f holds the camera capture callbacks; f holds the callbacks of
// single captures.
package androidx.camera.core.impl

open class f0_2 {
    @JvmField
    val b: CaptureBuilder = CaptureBuilder()

    @JvmField
    val f: MutableList<CameraCaptureCallback> = ArrayList()

    /** The capture config builder; f holds its camera capture callbacks. */
    class CaptureBuilder {
        @JvmField
        val f: ArrayList<CameraCaptureCallback> = ArrayList()
    }
}
