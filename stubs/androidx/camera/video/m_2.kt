// Stand-in for CameraX's minified androidx.camera.video.m_2, a video surface holder whose
// completer k is told once its surface is released; b() ends the session at once, releasing it.
package androidx.camera.video

class m_2(@JvmField val k: androidx.concurrent.futures.j_2) {
    /** Ends the session now: the release completer is told. */
    fun b() {
        k.b(null)
    }
}
