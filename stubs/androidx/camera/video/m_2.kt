// Stand-in for CameraX's minified androidx.camera.video.m_2, a video surface holder whose
// completer k is told once its surface is released.
package androidx.camera.video

class m_2(@JvmField val k: androidx.concurrent.futures.j_2)
