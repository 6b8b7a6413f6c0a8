// Stand-in for Coil's internal bitmap helper: the bytes a bitmap takes.
package graphics

import android.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
