// Stand-in for CameraX's minified androidx.camera.core.impl.q0_2, a use case's attach info in a
// camera: c whether it is attached, d whether it is active.
package androidx.camera.core.impl

class q0_2 {
    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false
}
