// Stand-in for CameraX's minified androidx.camera.core.impl.q0_2, a use case's attach info in a
// camera: a its session config, b its use case config, c whether it is attached, d whether it is active.
package androidx.camera.core.impl

class q0_2() {
    lateinit var a: k0_2

    lateinit var b: r0_2

    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false

    constructor(sessionConfig: k0_2, useCaseConfig: r0_2) : this() {
        a = sessionConfig
        b = useCaseConfig
    }
}
