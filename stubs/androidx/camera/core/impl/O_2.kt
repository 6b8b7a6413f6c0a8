// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener under its shrunk name (b = onImageAvailable).
package androidx.camera.core.impl

/**
 * Told when the image reader [b] is given has a new image.
 */
interface O_2 {
    fun b(reader: P_2)
}
