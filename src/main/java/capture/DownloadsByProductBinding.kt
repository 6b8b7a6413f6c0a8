package capture

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

/**
 * Told the outcome of taking a picture: the image, or the error.
 */
interface DownloadsByProductBinding {
    fun onImageReady(image: ImageProxy)

    fun onCaptureError(exception: ImageCaptureException)
}
