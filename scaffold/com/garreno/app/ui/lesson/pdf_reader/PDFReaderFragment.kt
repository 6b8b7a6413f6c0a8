// Build scaffolding (not shipped): stands in for PDFReaderFragment while it is not in the build, so that the
// Koin definitions (app/di) that build it compile. Deleted once the real one is in.
package com.garreno.app.ui.lesson.pdf_reader

import com.garreno.app.base.BaseFragment

open class PDFReaderFragment : BaseFragment()
// Build scaffolding (not shipped): stands for PDFReaderFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier reads binding().pdfPager.
package com.garreno.app.ui.lesson.pdf_reader

import android.view.View
import com.garreno.app.base.BaseFragment

class PDFReaderFragment : BaseFragment() {
    fun binding(): Binding = Binding(null)

    class Binding(val pdfPager: View?)
}
