/*
 * Handles clicks on the PDF reader's controls, with kind choosing the action. Kind 0 shows the
 * actions container and has the fragment schedule hiding it again, 1 steps pdfPager back one page,
 * and any other value steps it forward one page. Both page moves scroll smoothly and stay within
 * the document.
 */
package app.pdf.reader

import android.view.View
import android.widget.LinearLayout

import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment

class PdfNavigationClickListener(
    val fragment: PDFReaderFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val readerFragment = fragment
                val actionsView = readerFragment.binding().actions.container

                (actionsView as LinearLayout).visibility = View.VISIBLE
                readerFragment.scheduleHideControls()
            }

            1 -> {
                val readerFragment = fragment
                if (readerFragment.binding().pdfPager.currentItem > 0) {
                    val index = readerFragment.binding().pdfPager.currentItem - 1
                    readerFragment.binding().pdfPager.setCurrentItem(index, true)
                }
            }

            else -> {
                val readerFragment = fragment
                // Forward paging is skipped while pageAdapter is null, because the page count
                // comes from its renderer.
                if (readerFragment.pageAdapter != null) {

                    val index = readerFragment.binding().pdfPager.currentItem + 1

                    val adapter = readerFragment.pageAdapter!!
                    val pageCount = adapter.renderer.pageCount

                    // With 10 pages and page 9 showing, index 10 fails this test and the pager
                    // stays put.
                    if (index < pageCount) {
                        readerFragment.binding().pdfPager.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
