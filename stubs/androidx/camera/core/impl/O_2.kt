// Stand-in for CameraX's minified observer type androidx.camera.core.impl.O_2 (Observable.Observer):
// b() receives each new value.
package androidx.camera.core.impl

interface O_2<T> {
    fun b(value: T)
}
