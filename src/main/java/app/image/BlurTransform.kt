/*
 * Blurs by shrinking first and then running a separable box blur on the small copy. The pixels are
 * copied into an IntArray, and boxBlur runs three row-then-column passes, swapping between two
 * arrays. The result is written into a bitmap taken from Glide's pool. The cache key, equals and
 * hashCode are all built from radius and sampling, so each distinct setting is cached apart.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs a bitmap: it is scaled down by [sampling], then each channel is
 * box-blurred with [radius] pixels three times (horizontally and vertically), which comes close to
 * a Gaussian blur.
 */
class BlurTransform(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division with a floor of 1; for example, 1000x750 with sampling 4 gives 250x187.
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Rows are blurred from pixels into buffer, then columns from buffer back into pixels, so
        // each pass ends with the result in pixels.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, 1, width)
            // The column pass runs along a column, with length height and step width, across width
            // columns that start one apart.
            boxBlur(buffer, pixels, height, width, width, 1)
        }
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap can return its input when the size is unchanged, and only a new copy
        // may be recycled here.
        if (scaled !== toTransform) scaled.recycle()
        return result
    }

    /**
     * Averages each pixel of [src] with its [radius] neighbours on both sides along one axis
     * ([step] apart), line by line ([lineStep] apart), into [dst].
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // The radius is capped at length minus 1; for example, a line of 3 pixels with radius 5
        // uses r = 2.
        val r = minOf(radius, length - 1)
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0; var red = 0; var green = 0; var blue = 0
            // Fills the window sums for pixel 0; indices past the ends are clamped, so edge pixels
            // count several times.
            for (i in -r..r) {
                val p = src[start + i.coerceIn(0, length - 1) * step]
                a += p ushr 24; red += (p shr 16) and 0xff; green += (p shr 8) and 0xff; blue += p and 0xff
            }
            // The divisor is always 2r+1, including the repeated edge samples; for example, r = 2
            // divides by 5.
            val count = 2 * r + 1
            for (i in 0 until length) {
                dst[start + i * step] =
                    ((a / count) shl 24) or ((red / count) shl 16) or ((green / count) shl 8) or (blue / count)
                // Sliding window: after pixel i is written, sample i-r leaves and i+r+1 enters, so
                // the sums match pixel i+1. Alpha is read with ushr so that it is not
                // sign-extended.
                val out = src[start + (i - r).coerceIn(0, length - 1) * step]
                val inp = src[start + (i + r + 1).coerceIn(0, length - 1) * step]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                green += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                blue += (inp and 0xff) - (out and 0xff)
            }
        }
    }

    /**
     * The key holds radius and sampling, so blurs with other settings do not share a disk cache
     * entry.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.image.BlurTransform:$radius:$sampling".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransform && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "app.image.BlurTransform".hashCode() + radius * 1000 + sampling * 10
}
