// Stand-in for CameraX's minified androidx.camera.core.c_2, the Preview use case; n() is its
// surface re-request, handed on to the served Preview.
package androidx.camera.core

typealias c_2 = Preview

/** Sends a new surface request to the current surface provider, if there is one. */
fun Preview.n() {
    surfaceProvider?.let { setSurfaceProvider(it) }
}
