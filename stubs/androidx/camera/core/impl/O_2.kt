// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener under its shrunk name (b = onImageAvailable).
package androidx.camera.core.impl

/**
 * Told when the image reader [b] is given has a new image.
 */
interface O_2 {
    fun b(reader: P_2)
// Stand-in for CameraX's minified observer type androidx.camera.core.impl.O_2 (Observable.Observer):
// b() receives each new value.
package androidx.camera.core.impl

interface O_2<T> {
    fun b(value: T)
}
