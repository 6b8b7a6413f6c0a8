package com.garreno.app.ui.lesson.pdf_reader

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Follows the PDF reader's pager: the counter shows "page / pages", and the previous and next
 * buttons show only where there is a page to go to.
 */
class PdfPageChangeCallback(val fragment: PDFReaderFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val pageCount = fragment.pageAdapter?.renderer?.pageCount ?: return
        val binding = fragment.binding()
        binding.pageCounter.text = "${position + 1} / $pageCount"
        binding.previousPageView.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.nextPageView.visibility = if (position + 1 < pageCount) View.VISIBLE else View.INVISIBLE
    }
}
