package app.pdf.render

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.util.SparseArray

/**
 * Renders the pages of an open PDF as bitmaps [width] pixels wide, and keeps those near the page
 * shown ([currentPage]) in [bitmapCache] by page index.
 */
class PdfBitmapRenderer(
    val renderer: PdfRenderer,
    val config: Bitmap.Config,
    val width: Int
) {
    val bitmapCache: SparseArray<Bitmap> = SparseArray()
    var currentPage: Int = 0

    /**
     * Renders page [index] on white, keeping its aspect ratio, and caches it. Only one page of a
     * renderer may be open at a time, so calls are serialized.
     */
    @Synchronized
    fun loadPage(index: Int): Bitmap {
        bitmapCache[index]?.let { return it }
        val page = renderer.openPage(index)
        try {
            val height = maxOf(1, (width.toLong() * page.height / maxOf(1, page.width)).toInt())
            val bitmap = Bitmap.createBitmap(width, height, config)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmapCache.put(index, bitmap)
            return bitmap
        } finally {
            page.close()
        }
    }
}
