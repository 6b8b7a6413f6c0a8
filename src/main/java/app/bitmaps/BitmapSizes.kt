package app.bitmaps

import android.graphics.Bitmap

/** Sizes of bitmaps in memory. */
object BitmapSizes {
    /** The bytes the bitmap's pixels take; a recycled bitmap counts as 0. */
    fun allocationSize(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
