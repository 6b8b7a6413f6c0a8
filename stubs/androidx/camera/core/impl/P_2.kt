// Stands in for CameraX's ImageReaderProxy under its shrunk name (a = acquireLatestImage).
package androidx.camera.core.impl

import androidx.camera.core.ImageProxy

/**
 * A reader of camera images.
 */
interface P_2 {
    /** The latest image, or null when none is ready. */
    fun a(): ImageProxy?
}
