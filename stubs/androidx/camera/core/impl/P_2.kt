// Stands in for CameraX's ImageReaderProxy under its shrunk name (a = acquireLatestImage,
// x = acquireNextImage, f = getImageFormat, w = getMaxImages, o = getSurface,
// h = clearOnImageAvailableListener, y = setOnImageAvailableListener).
package androidx.camera.core.impl

import android.view.Surface
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

/**
 * A reader of camera images.
 */
interface P_2 {
    /** The latest image, or null when none is ready. */
    fun a(): ImageProxy?

    /** The next image, or null when none is ready. */
    fun x(): ImageProxy?

    fun close()

    fun f(): Int

    fun getHeight(): Int

    fun getWidth(): Int

    fun w(): Int

    fun o(): Surface

    fun h()

    fun y(callback: O_2<P_2>, executor: Executor)
}
