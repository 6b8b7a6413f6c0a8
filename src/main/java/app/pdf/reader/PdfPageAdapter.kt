/*
 * Supplies one page of a PdfRenderer per RecyclerView item, shown in a zoomable TouchImageView.
 * renderer must be set before the adapter is queried, since getItemCount reads its page count, and
 * pageState must be set before any bind. A bind shows the page from pageState's cache or loads it.
 * It then evicts cached pages near the previous currentPage but outside two of the new position,
 * preloads missing neighbours, and records position as currentPage.
 */
package app.pdf.reader

import app.pdf.render.PdfBitmapRenderer as PageState

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garreno.app.R
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.ortiz.touchview.TouchImageView

import databinding.AttachmentBinding

class PdfPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var renderer: PdfRenderer
    lateinit var fragment: PDFReaderFragment
    var pageState: PageState? = null

    override fun getItemCount(): Int = renderer.pageCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder

        val state = pageState!!
        val bitmap = (state.bitmapCache[position] ?: state.loadPage(position)) as Bitmap

        holder.binding.imageView.apply {
            setImageBitmap(bitmap)
            a = 1f
            c()
        }

        val adapter = holder.owner
        val adapterState = adapter.pageState!!
        val visibleRange = (position - 2)..(position + 2)

        val fullRange = (adapterState.currentPage - 2)..(adapterState.currentPage + 2)

        // Example: currentPage 5 and position 6 compare 3..7 with 4..8, so only page 3 is evicted.
        val pagesToRemove = fullRange.filterNot { it in visibleRange }

        val cache = adapterState.bitmapCache

        for (pageIndex in pagesToRemove) {
            if (cache[pageIndex] != null) {
                cache.remove(pageIndex)
            }

        }

        // At position 0 of a 10-page file this range is -2..2. The bounds check leaves pages 1 and
        // 2, each loaded only if not already cached.
        val preloadRange = (position - 2) until (position + 3)
        for (pageIndex in preloadRange) {
            if (pageIndex != position &&
                pageIndex in 0..<itemCount &&
                cache.indexOfKey(pageIndex) < 0
            ) {
                cache.append(pageIndex, adapterState.loadPage(pageIndex))
            }
        }

        // Written last so the next bind evicts relative to this page.
        adapterState.currentPage = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_page, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }

        val binding = AttachmentBinding(view as TouchImageView, 14, view, false)

        val imageView = view.findViewById<TouchImageView>(R.id.imageView)
        imageView!!.N0 = TouchInterceptListener(
            this,
            imageView,
            parent
        )

        return ImageViewHolder(this, binding)
    }
}
