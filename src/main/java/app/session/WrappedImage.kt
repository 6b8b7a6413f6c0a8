/*
 * Adapts a platform Image to CameraX's ImageProxy, passing size, format, crop and close calls
 * straight to the wrapped image. The plane proxies and the image info are built once, at
 * construction. The info carries the image's timestamp, rotation 0 and an identity matrix.
 */
package app.session

import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.nio.ByteBuffer

/**
 * An [ImageProxy] over a platform [Image].
 */
class WrappedImage(private val image: Image) : ImageProxy {
    /**
     * Each plane is wrapped once, and its proxy reads the stride and buffer from the platform
     * plane on every call.
     */
    private val planes: Array<ImageProxy.PlaneProxy> = image.planes.map { plane: Image.Plane ->
        object : ImageProxy.PlaneProxy {
            override fun getRowStride(): Int = plane.rowStride
            override fun getPixelStride(): Int = plane.pixelStride
            override fun getBuffer(): ByteBuffer = plane.buffer
        }
    }.toTypedArray()

    private val info: ImageInfo = ImmutableImageInfo.create(
        TagBundle.emptyBundle(), image.timestamp, 0, android.graphics.Matrix(), 0
    )

    /**
     * Closing releases the platform image, so its planes and buffers must not be used afterwards.
     */
    override fun close() = image.close()

    override fun getCropRect(): Rect = image.cropRect

    override fun setCropRect(rect: Rect?) {
        image.cropRect = rect
    }

    override fun getFormat(): Int = image.format

    override fun getHeight(): Int = image.height

    override fun getWidth(): Int = image.width

    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes

    override fun getImageInfo(): ImageInfo = info

    override fun getImage(): Image = image
}
