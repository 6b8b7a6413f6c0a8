// Stand-in for CameraX's minified androidx.camera.core.impl.X_2 (Observable.Observer): a(value) is onNewData.
package androidx.camera.core.impl

interface X_2 {
    fun a(value: Any?)

    fun onError(t: Throwable)
}
