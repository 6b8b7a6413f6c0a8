// Build scaffolding (not shipped): stands for PDFReaderFragment until the real one compiles;
// app.nav.StoriesPreviewSupplier reads binding().pdfPager.
package com.garreno.app.ui.lesson.pdf_reader

import com.garreno.persistence.model.Lesson
import android.view.View
import com.garreno.app.base.BaseFragment

class PDFReaderFragment : BaseFragment() {
    fun binding(): Binding = Binding(null)

    class Binding(val pdfPager: View?)

    var lesson: Lesson? = null
}
