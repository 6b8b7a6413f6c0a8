// Stand-in for CameraX's minified androidx.camera.core.impl.j0_2 (SessionConfig.ValidatingBuilder):
// a adds a session config to the served builder.
package androidx.camera.core.impl

class j0_2 {
    @JvmField
    val builder: SessionConfig.ValidatingBuilder = SessionConfig.ValidatingBuilder()

    fun a(sessionConfig: k0_2) {
        builder.add(sessionConfig)
    }
}
