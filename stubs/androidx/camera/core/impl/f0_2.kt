// Stand-in for CameraX's minified androidx.camera.core.impl.f0_2 (SessionConfig.BaseBuilder): b is
// its capture config builder, whose f holds the camera capture callbacks (b adds one) and g its tags;
// f holds the callbacks of single captures.
package androidx.camera.core.impl

open class f0_2 {
    @JvmField
    val b: CaptureBuilder = CaptureBuilder()

    @JvmField
    val f: MutableList<CameraCaptureCallback> = ArrayList()

    /** The capture config builder; f holds its camera capture callbacks, g its tags. */
    class CaptureBuilder {
        @JvmField
        val f: ArrayList<CameraCaptureCallback> = ArrayList()

        @JvmField
        val g: W_2 = W_2()

        /** Adds [callback] to the camera capture callbacks, once. */
        fun b(callback: CameraCaptureCallback) {
            if (!f.contains(callback)) f.add(callback)
        }
    }
}
