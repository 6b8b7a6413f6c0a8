// Stands in for a CameraX callback under its shrunk name: b() receives each new value (an image
// reader with a new image, or an observed value).
package androidx.camera.core.impl

interface O_2<T> {
    fun b(value: T)
}
