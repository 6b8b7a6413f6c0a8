package app.session

import android.media.ImageReader
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import java.util.concurrent.Executor

/**
 * Tells [callback], on [executor], that [reader] has a new image.
 */
class ImageAvailableRelay(
    private val reader: P_2,
    private val executor: Executor,
    private val callback: O_2<P_2>
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(imageReader: ImageReader) {
        executor.execute { callback.b(reader) }
    }
}
