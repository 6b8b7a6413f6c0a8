// Stand-in for CameraX's minified androidx.camera.video.j_2, the VideoCapture use case of a
// Recorder; n() tells its output that the source went inactive, handed on to the served VideoCapture.
package androidx.camera.video

typealias j_2 = VideoCapture<Recorder>

fun VideoCapture<Recorder>.n() {
    output.onSourceStateChanged(VideoOutput.SourceState.INACTIVE)
}
