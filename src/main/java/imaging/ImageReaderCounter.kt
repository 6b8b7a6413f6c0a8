package imaging

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.P_2

/**
 * Hands the latest image of a reader to [onImage], counting the images being handled in
 * [pendingCount] (raised by the caller under [lock] before [dispatchImage]).
 */
class ImageReaderCounter(private val onImage: (ImageProxy) -> Unit) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var pendingCount: Int = 0

    /**
     * Takes the latest image of [reader] and hands it on; the count drops once it is handled.
     */
    fun dispatchImage(reader: P_2) {
        try {
            reader.a()?.let(onImage)
        } finally {
            synchronized(lock) {
                pendingCount--
            }
        }
    }
}
